/*
 * Describes the response body that Gson fills for RxJava calls. Callers read getData when the
 * payload is one object and getDatas when it is a list, both typed by the same T. PageBean carries
 * the paging numbers when the server sends them.
 */
package com.dravevel.http;

import java.util.List;

/**
 * The server's JSON envelope for Retrofit calls: code (0 = success), message, a single object in
 * data, a list in datas and the paging block in page. Filled by Gson.
 */
public class BaseResponse<T> {

    /**
     * A field left out of the body keeps its Java default: 0 for code and the other numbers, null
     * for the objects.
     */
    private int code;
    private String message;
    /**
     * Read from the body but left out of toString.
     */
    private long responseTime;
    private T data;
    /**
     * Shares the element type T with data, so a BaseResponse<AnalyzeBean> yields a
     * List<AnalyzeBean> from getDatas.
     */
    private List<T> datas;
    private PageBean page;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', data=" + data
                + ", datas=" + datas + ", page=" + page + "}";
    }

    /**
     * Paging block: total is sent as a string, the page numbers as ints.
     */
    public static class PageBean {
        private String total;
        private int currPage;
        private int totalPage;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        @Override
        public String toString() {
            return "PageBean{total='" + total + "', currPage=" + currPage + ", totalPage=" + totalPage + "}";
        }
    }
}
