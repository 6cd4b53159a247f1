/*
 * Wraps one list reply. It holds an int code, an _extend part carrying the user's personType and a
 * list of stages with counts, and the page of comments in datas. Each comment reuses the shared
 * CommentText fields and adds an id, image URL, process message and execution status.
 */
package com.dravevel.internetreview.bean;

import java.util.List;

/**
 * Answer of rest/commentTypeManage/dataList: the stage counts (_extend) and one page of comments.
 */
public class InternetLsitBean {
    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int code;
    /**
     * The getter and setter keep the underscore (get_extend/set_extend), so bean-property mapping
     * sees the name _extend.
     */
    private ExtendBeanX _extend;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * The user's role in the review flow and the stages with their counts.
     */
    public static class ExtendBeanX {
        /**
         * Reads 0 if never set, like every primitive int here.
         */
        private int personType;
        /**
         * May be null when no stages were set; callers should check before iterating.
         */
        private List<ExtendBean> extend;

        public int getPersonType() {
            return personType;
        }

        public void setPersonType(int personType) {
            this.personType = personType;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        /**
         * A stage (type wpgldzp, wpglzxz, wpgldsp or wpglyjs) and its count.
         */
        public static class ExtendBean {
            private String name;
            private String type;
            /**
             * The count is an int here while InternetMenu holds value as a String, so building
             * menu tabs from these stages needs a conversion such as String.valueOf.
             */
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

    /**
     * An online comment of the list.
     */
    public static class DatasBean extends InternetShared.CommentText {
        private String commentId;
        private String imgUrl;
        private String processMsg;
        /**
         * An int status that defaults to 0 when never set.
         */
        private int executionStatus;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProcessMsg() {
            return processMsg;
        }

        public void setProcessMsg(String processMsg) {
            this.processMsg = processMsg;
        }

        public int getExecutionStatus() {
            return executionStatus;
        }

        public void setExecutionStatus(int executionStatus) {
            this.executionStatus = executionStatus;
        }
    }
}
