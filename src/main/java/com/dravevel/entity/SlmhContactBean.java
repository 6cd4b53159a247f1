/*
 * Maps one address-book department to a name, a count and a list of BookListBean people, plus a
 * flag that exists only on the client. Each BookListBean holds display fields only, and every one
 * of them is a string.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * A department of the address book (rest/basicData/getAddressBook) with its people; expand is
 * whether the group is open in the list.
 */
public class SlmhContactBean {
    private String depName;
    /**
     * total is stored as the reply gives it and is not computed here, so it can differ from
     * bookList's size.
     */
    private int total;
    private List<BookListBean> bookList;
    /**
     * Defaults to false, so every department starts collapsed until setExpand(true) is called.
     */
    private boolean expand;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * One person of the address book; the phone is shown only when phoneAppShow is "1".
     */
    public static class BookListBean {
        private String name;
        private String duty;
        private String phone;
        /**
         * Kept as a string, so the check must compare text, e.g. "1".equals(phoneAppShow), which
         * also handles null.
         */
        private String phoneAppShow;
        private String headImage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneAppShow() {
            return phoneAppShow;
        }

        public void setPhoneAppShow(String phoneAppShow) {
            this.phoneAppShow = phoneAppShow;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
