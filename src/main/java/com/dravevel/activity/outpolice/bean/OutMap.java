/*
 * Nests a data object that holds a completion block with three int counts and a list of alarm
 * events. Each event carries an id, a name, a time, a confirm flag and coordinates, all as
 * strings. Reaching an event takes getData().getCountEvent(), and both the data object and the
 * list may be null until set.
 */
package com.dravevel.activity.outpolice.bean;

import java.util.List;

/**
 * Answer of rest/crossingAlarm/getCrossingAlrmList and getCrossingAlrmMap: the counts and the
 * alarms of a date.
 */
public class OutMap {
    /**
     * Null until set; check it before reading completion or events.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts and the alarms.
     */
    public static class DataBean {
        /**
         * Null until set, separately from countEvent, so a reader must check each on its own.
         */
        private CompletionBean completion;
        private List<CountEventBean> countEvent;

        public CompletionBean getCompletion() {
            return completion;
        }

        public void setCompletion(CompletionBean completion) {
            this.completion = completion;
        }

        public List<CountEventBean> getCountEvent() {
            return countEvent;
        }

        public void setCountEvent(List<CountEventBean> countEvent) {
            this.countEvent = countEvent;
        }

        /**
         * Viewed, not viewed and all alarms.
         */
        public static class CompletionBean {
            /**
             * Unset counts read 0; nothing here checks that complete plus unComplete equals sum.
             */
            private int complete;
            private int unComplete;
            private int sum;

            public int getComplete() {
                return complete;
            }

            public void setComplete(int complete) {
                this.complete = complete;
            }

            public int getUnComplete() {
                return unComplete;
            }

            public void setUnComplete(int unComplete) {
                this.unComplete = unComplete;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }
        }

        /**
         * A boundary alarm: confirm "1" means viewed.
         */
        public static class CountEventBean {
            /**
             * A string id here, while OutToatalBean's alarm entry uses an int id, so comparing the
             * two needs a conversion.
             */
            private String id;
            private String name;
            /**
             * Spelled dataTime, unlike dateTime in the other alarm beans; a mapper that fills
             * fields by name needs this exact key.
             */
            private String dataTime;
            /**
             * Compare it with "1" using equals; null means the flag was never set.
             */
            private String confirm;
            /**
             * Latitude is named latitudes, in the plural, while longitude is singular; both are
             * strings and must be parsed before use as coordinates.
             */
            private String latitudes;
            private String longitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDataTime() {
                return dataTime;
            }

            public void setDataTime(String dataTime) {
                this.dataTime = dataTime;
            }

            public String getConfirm() {
                return confirm;
            }

            public void setConfirm(String confirm) {
                this.confirm = confirm;
            }

            public String getLatitudes() {
                return latitudes;
            }

            public void setLatitudes(String latitudes) {
                this.latitudes = latitudes;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
