/*
 * Response wrapping the member list in a MemberBeanList.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.callback.MemberBeanList;

public class MemberResponse extends BaseResponse {

    public MemberBeanList listMemberBean;

}
