/*
 * Holds the list of RadioClassMapper entries that MemberResponse carries in its listMemberBean
 * field.
 */
package com.zalteto.mobile.model.callback;

import com.zalteto.mobile.model.RadioClassMapper;

import java.util.List;

public class MemberBeanList {

    public List<RadioClassMapper> memberBean;

}
