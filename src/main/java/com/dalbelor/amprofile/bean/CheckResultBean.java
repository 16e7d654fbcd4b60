/*
 * Holds the outcome of a photo check, with one int flag per criterion plus a display name and a
 * spec id, read and written through plain getters and setters. The sample in the class comment
 * shows flags of 0 or 1, but the setters accept any int and nothing here interprets the values. It
 * implements Serializable, and since every field is an int or a String, a whole instance can be
 * passed in an Intent or Bundle.
 */
package com.dalbelor.amprofile.bean;

import java.io.Serializable;

/**
 * Field names keep the snake_case keys of the sample, so a JSON mapper that matches on field names
 * fills them directly; renaming a field would make that mapper skip the key.
 */
public class CheckResultBean implements Serializable {
    /**
     * background_color : 1
     * clothes_similar : 0
     * eyes_close : 1
     * face_blur : 1
     * face_center : 1
     * face_noise : 1
     * facial_pose : 1
     * file_size : 1
     * headpose_pitch : 1
     * headpose_roll : 1
     * headpose_yaw : 1
     * name : 学士照
     * photo_format : 1
     * px_and_mm : 0
     * shoulder_equal : 1
     * sight_line : 0
     * spec_id : 101
     */

    private int background_color;//背景颜色
    /**
     * Every int field defaults to 0, the same value the sample shows for some flags, so a key
     * missing from the reply cannot be told apart from a 0 the server sent.
     */
    private int clothes_similar;//背景和衣服相似度
    private int eyes_close;//闭眼
    private int face_blur;//人脸模糊度
    private int face_center;//人脸居中度
    private int face_noise;//干扰项
    private int facial_pose;//正脸
    private int file_size;//照片大小
    private int headpose_pitch;//头部仰俯角
    private int headpose_roll;//头部偏移角
    private int headpose_yaw;//头部旋转角
    /**
     * The only non-int field; it stays null when the reply has no name.
     */
    private String name;//显示的照片类型名称
    private int photo_format;//照片格式
    private int px_and_mm;//照片尺寸
    private int shoulder_equal;//肩平
    private int sight_line;//视线角度
    /**
     * An identifier, not a flag; the sample shows 101, the same value the request beans give for
     * spec_id.
     */
    private int spec_id;//类型

    /**
     * The getters and setters below are direct field access with no validation or conversion.
     */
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
