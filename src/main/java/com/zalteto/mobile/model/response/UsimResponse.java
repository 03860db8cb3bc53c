/*
 * Response holding all USIM entries inside a nested holder.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.NumberEntry;

import java.util.ArrayList;
import java.util.List;

public class UsimResponse extends BaseResponse {

    /**
     * Created eagerly, with an empty list, so code adding entries can use it without a null check.
     */
    public UsimListHolder usimList = new UsimListHolder();

    public class UsimListHolder {
        public List<NumberEntry> allUsim = new ArrayList<>(0);
    }

}
