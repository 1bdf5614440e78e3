/*
 * Describes a user account: name, password and numeric type can be read and changed, while alias,
 * role, group and id are read-only.
 */
package com.my.talnovo.common.https.enpty;

import app.net.core.http.base.entity.UserGroup;
import app.net.core.http.base.entity.UserRole;

public interface Userable {
    public String getAlias();

    public String getName();

    public void setName(String name);

    public String getPwd();

    public void setPwd(String pwd);

    public int getType();

    public void setType(int type);

    public UserRole getRole();

    public UserGroup getGroup();

    public Integer getId();
}
