/*
 * A plain data holder with no logic: a code plus one DataBean whose four nested beans each hold
 * one group of figures, all reached through getters and setters. Every figure is a String, so
 * empty or non-numeric values pass through untouched and callers parse them themselves. A group
 * whose setter is never called stays null, as does data itself.
 */
package com.dravevel.slm;

import java.util.List;

/**
 * Reply of rest/homePageData/homeData: the figures of the home page (weather, visitors,
 * tickets and parking).
 */
public class SlmIndex {
    /**
     * The holder gives the code no meaning of its own; it stays 0 if never set.
     */
    private int code;
    /**
     * Null until set; reaching a group through it without a check throws when the reply carried no
     * data.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four groups of home figures.
     */
    public static class DataBean {
        /**
         * Each group is independent and may be null while the others are present.
         */
        private WeatherBean weather;
        private PassengerBean passenger;
        private TicketBean ticket;
        private ParkSpaceBean parkSpace;

        public WeatherBean getWeather() {
            return weather;
        }

        public void setWeather(WeatherBean weather) {
            this.weather = weather;
        }

        public PassengerBean getPassenger() {
            return passenger;
        }

        public void setPassenger(PassengerBean passenger) {
            this.passenger = passenger;
        }

        public TicketBean getTicket() {
            return ticket;
        }

        public void setTicket(TicketBean ticket) {
            this.ticket = ticket;
        }

        public ParkSpaceBean getParkSpace() {
            return parkSpace;
        }

        public void setParkSpace(ParkSpaceBean parkSpace) {
            this.parkSpace = parkSpace;
        }

        /**
         * Air quality, humidity and the coming days' forecast.
         */
        public static class WeatherBean {
            /**
             * Kept as text, not a number, like every figure in this reply.
             */
            private String aqi;
            /** Air quality label, e.g. "优". */
            private String qlty;
            /**
             * Also text; any unit or percent sign is whatever the reply carries.
             */
            private String hum;
            /** Today first; the page reads the first three. */
            private List<SevenDaysBean> sevenDays;

            public String getAqi() {
                return aqi;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public String getQlty() {
                return qlty;
            }

            public void setQlty(String qlty) {
                this.qlty = qlty;
            }

            public String getHum() {
                return hum;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public List<SevenDaysBean> getSevenDays() {
                return sevenDays;
            }

            public void setSevenDays(List<SevenDaysBean> sevenDays) {
                this.sevenDays = sevenDays;
            }
        }

        /**
         * One day of the forecast.
         */
        public static class SevenDaysBean {
            /** Weather text, e.g. "晴". */
            private String day;
            /**
             * Passed on as text; nothing here interprets it.
             */
            private String dayPic;
            /**
             * A string, so its format is whatever the reply sends; nothing here parses it as a
             * date.
             */
            private String date;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getDayPic() {
                return dayPic;
            }

            public void setDayPic(String dayPic) {
                this.dayPic = dayPic;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * Visitor figures.
         */
        public static class PassengerBean {
            /**
             * Counts are strings, so comparing them needs parsing first: as text, "9" sorts after
             * "10".
             */
            private String todayNum;
            /**
             * Free text as sent; no range or value is checked.
             */
            private String loadDegree;
            private String comfort;
            /**
             * Stays null when the reply omits it, like every other count.
             */
            private String yesterDayNum;
            /**
             * The property name keeps this spelling in the field, the getter and the setter alike,
             * so renaming one part breaks the pairing with the others.
             */
            private String brforeYesNum;
            /**
             * Held like the other counts, with no check that it is present or numeric.
             */
            private String lastYearNum;

            public String getTodayNum() {
                return todayNum;
            }

            public void setTodayNum(String todayNum) {
                this.todayNum = todayNum;
            }

            public String getLoadDegree() {
                return loadDegree;
            }

            public void setLoadDegree(String loadDegree) {
                this.loadDegree = loadDegree;
            }

            public String getComfort() {
                return comfort;
            }

            public void setComfort(String comfort) {
                this.comfort = comfort;
            }

            public String getYesterDayNum() {
                return yesterDayNum;
            }

            public void setYesterDayNum(String yesterDayNum) {
                this.yesterDayNum = yesterDayNum;
            }

            public String getBrforeYesNum() {
                return brforeYesNum;
            }

            public void setBrforeYesNum(String brforeYesNum) {
                this.brforeYesNum = brforeYesNum;
            }

            public String getLastYearNum() {
                return lastYearNum;
            }

            public void setLastYearNum(String lastYearNum) {
                this.lastYearNum = lastYearNum;
            }
        }

        /**
         * Ticket scans: total, online and offline.
         */
        public static class TicketBean {
            /**
             * Nothing ties sum to onNum plus offNum: "10", "6" and "4" agree, but "10", "6" and
             * "3" are kept just the same.
             */
            private String sum;
            private String onNum;
            private String offNum;

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public String getOnNum() {
                return onNum;
            }

            public void setOnNum(String onNum) {
                this.onNum = onNum;
            }

            public String getOffNum() {
                return offNum;
            }

            public void setOffNum(String offNum) {
                this.offNum = offNum;
            }
        }

        /**
         * Parking spaces: total, used and free.
         */
        public static class ParkSpaceBean {
            /**
             * Likewise totalPark is never checked against usedParking plus surplusPaking.
             */
            private String totalPark;
            private String usedParking;
            /**
             * The spelling here is part of the property name, matched by its getter and setter.
             */
            private String surplusPaking;

            public String getTotalPark() {
                return totalPark;
            }

            public void setTotalPark(String totalPark) {
                this.totalPark = totalPark;
            }

            public String getUsedParking() {
                return usedParking;
            }

            public void setUsedParking(String usedParking) {
                this.usedParking = usedParking;
            }

            public String getSurplusPaking() {
                return surplusPaking;
            }

            public void setSurplusPaking(String surplusPaking) {
                this.surplusPaking = surplusPaking;
            }
        }
    }
}
