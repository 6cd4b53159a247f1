package com.dravevel.entity;

import java.util.List;

/**
 * Reply of today's patrol lists (Consts.getTodayTaskList, getTodayRouteList,
 * getTodayUnFinishList): data.num and one page of rows in data.list. Person rows fill name,
 * department, duty, headImg and taskInfo; route rows fill routeName, routePointName, name,
 * headImg and taskId.
 */
public class ElePlanPeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Total count and the page of rows.
     */
    public static class DataBean {
        private int num;
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One person or route row.
         */
        public static class ListBean {
            private String name;
            private String department;
            private String duty;
            private String headImg;
            /** The person's tasks of the day. */
            private List<TaskInfoBean> taskInfo;
            private String routeName;
            private String routePointName;
            private int taskId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public List<TaskInfoBean> getTaskInfo() {
                return taskInfo;
            }

            public void setTaskInfo(List<TaskInfoBean> taskInfo) {
                this.taskInfo = taskInfo;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }

            public String getRoutePointName() {
                return routePointName;
            }

            public void setRoutePointName(String routePointName) {
                this.routePointName = routePointName;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            /**
             * The positional, comma-separated record that the detail screens split:
             * 0 headImg, 2 name, 3 duty, 5 routePointName, 7 department, 10 routeName, 11 taskId.
             * The other slots are empty, null values are written as empty text, and commas inside values
             * become "，" so the positions hold. taskId comes last so index 10 always exists.
             */
            @Override
            public String toString() {
                String[] fields = new String[12];
                fields[0] = part(headImg);
                fields[2] = part(name);
                fields[3] = part(duty);
                fields[5] = part(routePointName);
                fields[7] = part(department);
                fields[10] = part(routeName);
                fields[11] = String.valueOf(taskId);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    if (i > 0) {
                        sb.append(',');
                    }
                    if (fields[i] != null) {
                        sb.append(fields[i]);
                    }
                }
                return sb.toString();
            }

            private static String part(String value) {
                return value == null ? "" : value.replace(",", "，");
            }

            /**
             * One task of a person: point, planned and actual time, status 1 to 6.
             */
            public static class TaskInfoBean {
                private String playTime;
                private String pointName;
                private int status;
                private String planTime;

                public String getPlayTime() {
                    return playTime;
                }

                public void setPlayTime(String playTime) {
                    this.playTime = playTime;
                }

                public String getPointName() {
                    return pointName;
                }

                public void setPointName(String pointName) {
                    this.pointName = pointName;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getPlanTime() {
                    return planTime;
                }

                public void setPlanTime(String planTime) {
                    this.planTime = planTime;
                }
            }
        }
    }
}
