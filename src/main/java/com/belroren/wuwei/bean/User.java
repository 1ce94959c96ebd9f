/*
 * Holds one user record as plain String fields, each with a matching getter and setter, so every
 * value (times, ids and the 0/1 flags alike) is kept as text and is never parsed, checked or
 * converted here. All fields are Strings, so the Serializable marker is enough for the whole
 * object to go through Java serialization with no custom handling.
 */
package com.belroren.wuwei.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * The flag fields hold text such as "0" or "1" by their notes. Nothing here rejects other
     * values or null, so readers should compare them as strings rather than parse them as numbers.
     */
    private String applet_flag; //小程序标记:0-否，1-是
    private String background_system_flag; //后台管理系统标记:0-否，1-是
    private String channel_id; //射频频道id
    /**
     * Times are stored in whatever text format the caller supplies; this class does no date
     * handling.
     */
    private String create_time; //创建时间
    private String crt_userid; //创建人
    private String data_permission; //数据权限
    private String is_available; //是否有效:0-否，1-是
    private String socket_ip; //webSocket_IP地址
    private String update_time; //更新时间
    private String update_userid; //更新人
    private String user_account; //用户账号
    private String user_id; //用户id
    private String user_name; //用户名称
    /**
     * Stored and returned exactly as set, and it is part of the serialized form like every other
     * field.
     */
    private String user_password; //密码
    private String web_flag; //web标记:0-否，1-是

    public String getApplet_flag() {
        return applet_flag;
    }

    public void setApplet_flag(String applet_flag) {
        this.applet_flag = applet_flag;
    }

    public String getBackground_system_flag() {
        return background_system_flag;
    }

    public void setBackground_system_flag(String background_system_flag) {
        this.background_system_flag = background_system_flag;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCrt_userid() {
        return crt_userid;
    }

    public void setCrt_userid(String crt_userid) {
        this.crt_userid = crt_userid;
    }

    public String getData_permission() {
        return data_permission;
    }

    public void setData_permission(String data_permission) {
        this.data_permission = data_permission;
    }

    public String getIs_available() {
        return is_available;
    }

    public void setIs_available(String is_available) {
        this.is_available = is_available;
    }

    public String getSocket_ip() {
        return socket_ip;
    }

    public void setSocket_ip(String socket_ip) {
        this.socket_ip = socket_ip;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_userid() {
        return update_userid;
    }

    public void setUpdate_userid(String update_userid) {
        this.update_userid = update_userid;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getWeb_flag() {
        return web_flag;
    }

    public void setWeb_flag(String web_flag) {
        this.web_flag = web_flag;
    }
}
