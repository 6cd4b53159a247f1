/*
 * Maps one station-monitoring reply into three parts held side by side: the station types, the
 * stations of one type, and one station's real-time readings with their trend. Each part is a
 * nested static class filled by field name, and any part the reply omits stays null. All readings
 * and trend values are strings, so a screen that charts or compares them must parse them first.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * data of rest/environmentManagerProcess/getStationList and getStationRealData: the station types,
 * the stations of the chosen type and the chosen station's latest values and trend.
 */
public class StationListBean {
    private List<StationTypeListBean> stationTypeList;
    /**
     * Stations of the currently chosen type; each entry's int id identifies the station and its
     * name labels it.
     */
    private List<StationListBeanX> stationList;
    /**
     * A single object, not a list, because it describes only the one station whose data was asked
     * for. It stays null in a reply that carries no readings.
     */
    private StationRealDataBean stationRealData;

    public List<StationTypeListBean> getStationTypeList() {
        return stationTypeList;
    }

    public void setStationTypeList(List<StationTypeListBean> stationTypeList) {
        this.stationTypeList = stationTypeList;
    }

    public List<StationListBeanX> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationListBeanX> stationList) {
        this.stationList = stationList;
    }

    public StationRealDataBean getStationRealData() {
        return stationRealData;
    }

    public void setStationRealData(StationRealDataBean stationRealData) {
        this.stationRealData = stationRealData;
    }

    /**
     * A station type (value 1 water, other weather).
     */
    public static class StationTypeListBean {
        private String name;
        /**
         * Held as text, not a number, so the type test must compare strings, e.g.
         * "1".equals(value).
         */
        private String value;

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
    }

    /**
     * A monitoring station.
     */
    public static class StationListBeanX {
        /**
         * Primitive int, so a station whose id is missing from the reply gets 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A station's latest readings, the unit of the trend (utit) and the trend points.
     */
    public static class StationRealDataBean {
        /**
         * Every reading from ph to anion is independent. Any field absent from the reply stays
         * null, so display code must handle null field by field.
         */
        private String ph;
        private String dissolvedOxygen;
        private String conductivity;
        private String watertemp;
        private String turbidity;
        private String ammonia;
        private String pm25;
        private String illumination;
        private String pressure;
        private String temp;
        private String humidity;
        private String rainfall;
        private String windSpeed;
        private String anion;
        /**
         * One unit string shared by all points in trendDataList; the points carry no unit of their
         * own.
         */
        private String utit;
        /**
         * Ordered trend points. This can be null or empty when the reply has no history, so check
         * it before charting.
         */
        private List<TrendDataListBean> trendDataList;

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public String getDissolvedOxygen() {
            return dissolvedOxygen;
        }

        public void setDissolvedOxygen(String dissolvedOxygen) {
            this.dissolvedOxygen = dissolvedOxygen;
        }

        public String getConductivity() {
            return conductivity;
        }

        public void setConductivity(String conductivity) {
            this.conductivity = conductivity;
        }

        public String getWatertemp() {
            return watertemp;
        }

        public void setWatertemp(String watertemp) {
            this.watertemp = watertemp;
        }

        public String getTurbidity() {
            return turbidity;
        }

        public void setTurbidity(String turbidity) {
            this.turbidity = turbidity;
        }

        public String getAmmonia() {
            return ammonia;
        }

        public void setAmmonia(String ammonia) {
            this.ammonia = ammonia;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getIllumination() {
            return illumination;
        }

        public void setIllumination(String illumination) {
            this.illumination = illumination;
        }

        public String getPressure() {
            return pressure;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getRainfall() {
            return rainfall;
        }

        public void setRainfall(String rainfall) {
            this.rainfall = rainfall;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getAnion() {
            return anion;
        }

        public void setAnion(String anion) {
            this.anion = anion;
        }

        public String getUtit() {
            return utit;
        }

        public void setUtit(String utit) {
            this.utit = utit;
        }

        public List<TrendDataListBean> getTrendDataList() {
            return trendDataList;
        }

        public void setTrendDataList(List<TrendDataListBean> trendDataList) {
            this.trendDataList = trendDataList;
        }
    }

    /**
     * One trend point: its values (series, numeric strings) and its time label (ydata).
     */
    public static class TrendDataListBean {
        /**
         * Values of one point as strings. A chart must parse each one, e.g. "7.2" to 7.2f, and an
         * entry that is not a number fails that parse.
         */
        private List<String> series;
        /**
         * Text label for the point, stored as the reply gives it and never parsed here.
         */
        private String ydata;

        public List<String> getSeries() {
            return series;
        }

        public void setSeries(List<String> series) {
            this.series = series;
        }

        public String getYdata() {
            return ydata;
        }

        public void setYdata(String ydata) {
            this.ydata = ydata;
        }
    }
}
