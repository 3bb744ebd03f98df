package com.draromex.utillib.entity;

import java.io.Serializable;

public class MyPermission implements Serializable {
    public String permission;
    public String title;
    public String desc;

    public MyPermission(String permission, String title, String desc) {
        this.permission = permission;
        this.title = title;
        this.desc = desc;
    }
}
