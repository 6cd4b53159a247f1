package com.dravevel.util;

/**
 * Fixed label lists for the filter pop-ups and the tab titles of the overview screens. Each
 * status list starts with "全部" and uses exactly the labels that ComUtils maps back to codes.
 */
public class ConstUtils {

    /** Event status filter of the 电子安保 list (ComUtils.getStatusStr). */
    public static final String[] CenterStrArr = {"全部", "未处理", "已上报", "已处理"};

    /** Event status filter of the other event lists (ComUtils.getStatusStr). */
    public static final String[] CenterManagerStrArr = {"全部", "未分配", "已处理"};

    /** Task status filter (ComUtils.getStatusStr2). */
    public static final String[] CenterStrArrTask = {"全部", "未处理", "待确认", "处理中", "重新处理", "已办结"};

    /** Handling status filter of the advice list (ComUtils.getStatusAdviceStr). */
    public static final String[] AdviceStrArr = {"全部", "未处理", "已处理"};

    /** Incident type filter of the advice list (ComUtils.getStatusAdviceStrR). */
    public static final String[] AdviceStrArrR = {"全部", "景区环境", "硬件设施", "服务产品", "安全措施", "服务人员", "未知"};

    /** Tabs of the patrol overview: planned people, planned routes, unfinished routes, events. */
    public static final String[] toadayArr = {"巡检人员", "巡检任务", "未完成", "上报事件"};

    /** Tabs of the complaint overview: day, month, quarter, year. */
    public static final String[] toadayAdviceArr = {"今日", "本月", "本季度", "本年"};
}
