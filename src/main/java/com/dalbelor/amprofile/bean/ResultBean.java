/*
 * Holds the result part of the photo-making reply: a check flag, a check result, a per-sheet
 * count, and parallel lists of file names, URLs and sizes. MainActivity passes it to
 * MakingActivity, and the tests read it back from the CHECKBEAN extra as a ResultBean.
 * Serializable is what lets it travel in that Intent. Every member is a plain getter or setter
 * over one field, so no call depends on another or on call order.
 */
package com.dalbelor.amprofile.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable {
    /**
     * check : 1
     * check_result : {}
     * one_sheet_num : 10
     * file_name : ["data/make_pic/testing\\6d632e9e-2c5e-45d0-a85a-daaca4750c19.jpg"]
     * file_name_print : ["data/make_pic/testing\\1e7eddf7be734a7796f08e70c46a35cb.jpg"]
     * file_name_print_wm : ["data/make_pic/testing\\d5722e98c39234a5ac9127bfb59e69e3.jpg"]
     * file_name_wm : ["data/make_pic/testing\\6f84d87dc58b546f849cd2270ac83377.jpg"]
     * img_wm_url_list : ["http://apicall.id-photo-verify.com/make_pic/testing/6f84d87dc58b546f849cd2270ac83377.jpg"]
     * print_wm_url_list : ["http://apicall.id-photo-verify.com/make_pic/testing/d5722e98c39234a5ac9127bfb59e69e3.jpg"]
     * size : [295,413]
     * size_print : [1801,1300]
     */

    private int check;
    // The top-level CheckResultBean: the fuller of the two, and Serializable as the Intent extra needs.
    private com.dalbelor.amprofile.bean.CheckResultBean check_result;
    /**
     * In the sample reply this is 10. Nothing here bounds it or ties it to the length of any list.
     */
    private int one_sheet_num;
    /**
     * No sample key exists for this one. Until something sets it, it holds Java's default of 0.
     */
    private int is_print;
    /**
     * The lists are kept by reference and never copied, so editing a list returned by a getter
     * edits the bean. Each list stays null until set.
     */
    private List<String> file_name;
    private List<String> file_name_print;
    /**
     * In the sample, the file name at the end of print_wm_url_list's URL is the same as in this
     * list. img_wm_url_list pairs with file_name_wm in the same way.
     */
    private List<String> file_name_print_wm;
    private List<String> file_name_wm;
    /**
     * The tests fetch the first URL of this list and expect MakingActivity to show it.
     */
    private List<String> img_wm_url_list;
    private List<String> print_wm_url_list;
    /**
     * In the sample this list and size_print each hold two integers. Nothing here checks the
     * count.
     */
    private List<Integer> size;
    private List<Integer> size_print;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * The type is written out in full on purpose. Inside ResultBean the bare name CheckResultBean
     * means the nested class below, a different type, so shortening the name would change the
     * field's type.
     */
    public com.dalbelor.amprofile.bean.CheckResultBean getCheck_result() {
        return check_result;
    }

    /**
     * The setter stores the given object as it is, null included.
     */
    public void setCheck_result(com.dalbelor.amprofile.bean.CheckResultBean check_result) {
        this.check_result = check_result;
    }

    public int getIs_print() {
        return is_print;
    }

    public void setIs_print(int is_print) {
        this.is_print = is_print;
    }

    public int getOne_sheet_num() {
        return one_sheet_num;
    }

    public void setOne_sheet_num(int one_sheet_num) {
        this.one_sheet_num = one_sheet_num;
    }

    public List<String> getFile_name() {
        return file_name;
    }

    /**
     * The setter keeps the caller's list itself rather than a copy.
     */
    public void setFile_name(List<String> file_name) {
        this.file_name = file_name;
    }

    public List<String> getFile_name_print() {
        return file_name_print;
    }

    public void setFile_name_print(List<String> file_name_print) {
        this.file_name_print = file_name_print;
    }

    public List<String> getFile_name_print_wm() {
        return file_name_print_wm;
    }

    public void setFile_name_print_wm(List<String> file_name_print_wm) {
        this.file_name_print_wm = file_name_print_wm;
    }

    public List<String> getFile_name_wm() {
        return file_name_wm;
    }

    public void setFile_name_wm(List<String> file_name_wm) {
        this.file_name_wm = file_name_wm;
    }

    public List<String> getImg_wm_url_list() {
        return img_wm_url_list;
    }

    public void setImg_wm_url_list(List<String> img_wm_url_list) {
        this.img_wm_url_list = img_wm_url_list;
    }

    public List<String> getPrint_wm_url_list() {
        return print_wm_url_list;
    }

    public void setPrint_wm_url_list(List<String> print_wm_url_list) {
        this.print_wm_url_list = print_wm_url_list;
    }

    public List<Integer> getSize() {
        return size;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public List<Integer> getSize_print() {
        return size_print;
    }

    public void setSize_print(List<Integer> size_print) {
        this.size_print = size_print;
    }

    /**
     * This nested class shares its simple name with the top-level CheckResultBean but is a
     * separate type, and it does not implement Serializable.
     */
    public static class CheckResultBean {

        /**
         * Each check item is a plain int with no range enforced, and name is the one String.
         * Fields that are never set stay 0 or null.
         */
        private int background_color;
        private int clothes_similar;
        private int eyes_close;
        private int face_blur;
        private int face_center;
        private int face_noise;
        private int facial_pose;
        private int file_size;
        private int headpose_pitch;
        private int headpose_roll;
        private int headpose_yaw;
        private String name;
        private int photo_format;
        private int px_and_mm;
        private int shoulder_equal;
        private int sight_line;
        private int spec_id;

        public int getBackground_color() {
            return background_color;
        }

        public void setBackground_color(int background_color) {
            this.background_color = background_color;
        }

        public int getClothes_similar() {
            return clothes_similar;
        }

        public void setClothes_similar(int clothes_similar) {
            this.clothes_similar = clothes_similar;
        }

        public int getEyes_close() {
            return eyes_close;
        }

        public void setEyes_close(int eyes_close) {
            this.eyes_close = eyes_close;
        }

        public int getFace_blur() {
            return face_blur;
        }

        public void setFace_blur(int face_blur) {
            this.face_blur = face_blur;
        }

        public int getFace_center() {
            return face_center;
        }

        public void setFace_center(int face_center) {
            this.face_center = face_center;
        }

        public int getFace_noise() {
            return face_noise;
        }

        public void setFace_noise(int face_noise) {
            this.face_noise = face_noise;
        }

        public int getFacial_pose() {
            return facial_pose;
        }

        public void setFacial_pose(int facial_pose) {
            this.facial_pose = facial_pose;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public int getHeadpose_pitch() {
            return headpose_pitch;
        }

        public void setHeadpose_pitch(int headpose_pitch) {
            this.headpose_pitch = headpose_pitch;
        }

        public int getHeadpose_roll() {
            return headpose_roll;
        }

        public void setHeadpose_roll(int headpose_roll) {
            this.headpose_roll = headpose_roll;
        }

        public int getHeadpose_yaw() {
            return headpose_yaw;
        }

        public void setHeadpose_yaw(int headpose_yaw) {
            this.headpose_yaw = headpose_yaw;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPhoto_format() {
            return photo_format;
        }

        public void setPhoto_format(int photo_format) {
            this.photo_format = photo_format;
        }

        public int getPx_and_mm() {
            return px_and_mm;
        }

        public void setPx_and_mm(int px_and_mm) {
            this.px_and_mm = px_and_mm;
        }

        public int getShoulder_equal() {
            return shoulder_equal;
        }

        public void setShoulder_equal(int shoulder_equal) {
            this.shoulder_equal = shoulder_equal;
        }

        public int getSight_line() {
            return sight_line;
        }

        public void setSight_line(int sight_line) {
            this.sight_line = sight_line;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }
    }
}
