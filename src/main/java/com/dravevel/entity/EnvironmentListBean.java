/*
 * Plain holder for one reply of the environment task list, nested the way the reply is: the top
 * level keeps code, message, paging, the task rows and a wrapper around the status tabs. Each tab
 * carries its own list of filter options, so a screen reaches them by walking _extend, then
 * extend, then options. The classes only store values through getters and setters. Nothing is
 * checked or derived, and any list or nested object absent from a reply stays null.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of rest/environment/list: the page of tasks in datas, the paging in page and the
 * status tabs with their filter options in _extend.extend.
 */
public class EnvironmentListBean {
    /**
     * Status number of the reply, stored as given; nothing in this class interprets it.
     */
    private int code;
    private String message;
    private PageBean page;
    /**
     * Extra nesting level: the tab list sits one object deeper, so reading the tabs takes
     * get_extend().getExtend(), and either step may return null.
     */
    private ExtendBeanX _extend;
    /**
     * Task rows of the current page, in reply order; null when the reply has no datas.
     */
    private List<DatasBean> datas;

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

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public ExtendBeanX get_extend() {
        return _extend;
    }

    public void set_extend(ExtendBeanX _extend) {
        this._extend = _extend;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Paging of the reply.
     */
    public static class PageBean {
        /**
         * Both page numbers are kept as the reply gives them; no range is enforced, so nothing
         * stops currPage from exceeding totalPage.
         */
        private int currPage;
        private int totalPage;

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
    }

    /**
     * The _extend object; it wraps the tab list.
     */
    public static class ExtendBeanX {
        /**
         * Tabs in reply order; null when the reply leaves the list out.
         */
        private List<ExtendBean> extend;

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        /**
         * One status tab: label, count text, the status it stands for and its filter options.
         */
        public static class ExtendBean {
            /**
             * Tab label only; the count is kept apart in value as text, so showing it next to the
             * label needs no number conversion.
             */
            private String name;
            /** Count shown on the tab. */
            private String value;
            /** The status value sent back as status. */
            private int type;
            /**
             * Marks the active tab, but nothing here keeps it to one, so several tabs or none may
             * be true at once.
             */
            private boolean selected;
            /**
             * Filter choices offered under this tab; null when the tab has none.
             */
            private List<OptionsBean> options;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * One dealStatus filter option.
             */
            public static class OptionsBean {
                private String name;
                /**
                 * Option value is an int, unlike the tab's value, which is text.
                 */
                private int value;
                /**
                 * Check flag of the option; it is named select with getter isSelect, not selected
                 * as on the tab, and nothing keeps only one option checked.
                 */
                private boolean select;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }

    /**
     * One task of the list.
     */
    public static class DatasBean {
        /**
         * Task id as an int, while patrolPersonId below is text.
         */
        private int taskId;
        private String taskName;
        private String userName;
        /**
         * Kept as the reply's text; nothing here parses or formats it.
         */
        private String time;
        /** 0 to 5; picks the badge colour. */
        private int dealStatus;
        /**
         * Display text for dealStatus, stored as given; it is not derived from the number, so
         * nothing keeps the two in agreement.
         */
        private String dealStatusValue;
        /** 0 draft, 1 processing, 2 review, 3 done. */
        private int status;
        /**
         * Person id kept as text; its form is not checked.
         */
        private String patrolPersonId;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getDealStatusValue() {
            return dealStatusValue;
        }

        public void setDealStatusValue(String dealStatusValue) {
            this.dealStatusValue = dealStatusValue;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPatrolPersonId() {
            return patrolPersonId;
        }

        public void setPatrolPersonId(String patrolPersonId) {
            this.patrolPersonId = patrolPersonId;
        }
    }
}
