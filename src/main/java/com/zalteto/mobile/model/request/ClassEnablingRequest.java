/*
 * Carries a username, a password and a list of RadioClassMapper entries wrapped in a
 * MemberBeanList, all set once in the constructor and exposed through no accessors.
 */
package com.zalteto.mobile.model.request;

import com.zalteto.mobile.model.RadioClassMapper;
import com.zalteto.mobile.model.callback.MemberBeanList;

import java.util.List;

public class ClassEnablingRequest {
    
    String username;
    String password;
    MemberBeanList listMemberBean;

    /**
     * The caller's mapper list is stored by reference inside a new MemberBeanList, not copied.
     */
    public ClassEnablingRequest(String username, String password, List<RadioClassMapper> mapperList) {
        this.username = username;
        this.password = password;

        this.listMemberBean = new MemberBeanList();
        this.listMemberBean.memberBean = mapperList;
    }
}
