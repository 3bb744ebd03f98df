/*
 * Plain Serializable holder for one permission entry: its permission string, an icon value, and
 * the title and description shown in list rows.
 */
package com.draromex.utillib.entity;

import java.io.Serializable;

public class MyPermission implements Serializable {
    public String permission;
    public int icon;
    public String title;
    public String desc;

    public MyPermission(String permission, int icon, String title, String desc) {
        this.permission = permission;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }
}
