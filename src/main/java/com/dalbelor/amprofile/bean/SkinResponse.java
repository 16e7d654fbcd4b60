/*
 * Maps a server reply made of a status code, a nested result and a not_check_result list, read and
 * written through getters and setters. The sample shows code 200, with result carrying a check
 * flag, file name lists, preview URLs and two pixel sizes.
 */
package com.dalbelor.amprofile.bean;

import java.util.List;

public class SkinResponse {
    /**
     * code : 200
     * result : {"check":1,"check_result":{},"one_sheet_num":10,"file_name":["data/make_pic/testing\\6d632e9e-2c5e-45d0-a85a-daaca4750c19.jpg"],"file_name_print":["data/make_pic/testing\\1e7eddf7be734a7796f08e70c46a35cb.jpg"],"file_name_print_wm":["data/make_pic/testing\\d5722e98c39234a5ac9127bfb59e69e3.jpg"],"file_name_wm":["data/make_pic/testing\\6f84d87dc58b546f849cd2270ac83377.jpg"],"img_wm_url_list":["http://apicall.id-photo-verify.com/make_pic/testing/6f84d87dc58b546f849cd2270ac83377.jpg"],"print_wm_url_list":["http://apicall.id-photo-verify.com/make_pic/testing/d5722e98c39234a5ac9127bfb59e69e3.jpg"],"size":[295,413],"size_print":[1801,1300]}
     * not_check_result : []
     */

    private int code;
    /**
     * Stays null when the reply has no result, so callers should check it before reading nested
     * values.
     */
    private ResultBean result;
    /**
     * The wildcard fixes no element type, so callers receive elements as Object and must cast
     * them; the sample only shows an empty array.
     */
    private List<?> not_check_result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<?> getNot_check_result() {
        return not_check_result;
    }

    public void setNot_check_result(List<?> not_check_result) {
        this.not_check_result = not_check_result;
    }
}
