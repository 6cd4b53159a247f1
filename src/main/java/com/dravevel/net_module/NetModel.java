package com.dravevel.net_module;

/**
 * Entry point of the NetUtil layer: sends an async request by its method, POST as a form and
 * anything else as GET.
 */
public class NetModel {

    private static NetModel netModel;

    private NetModel() {
    }

    public static synchronized NetModel getInstance() {
        if (netModel == null) {
            netModel = new NetModel();
        }
        return netModel;
    }

    public void asyncRequestData(NetAsynRequest request) {
        if (request == null) {
            return;
        }
        if (NetUtil.POST.equalsIgnoreCase(request.getMethod())) {
            NetUtil.getInstance().asynPost(request);
        } else {
            NetUtil.getInstance().asynGet(request);
        }
    }
}
