/*
 * Holds the reply of the print-photo call: data carries a status code and the URLs of the print
 * photo and its typography sheet, read only through getters.
 */
package com.dalbelor.amprofile.bean;

public class PrintImgBean {
    /**
     * data : {"code":200,"file_name":"URL of the print photo","file_name_list":"URL of the typography sheet"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int code;
        private String file_name;
        private String file_name_list;

        public int getCode() {
            return code;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_name_list() {
            return file_name_list;
        }
    }
}
