/*
 * Response holding plain USIM numbers, converted on request into a UsimResponse of NumberEntry
 * objects.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.NumberEntry;

import java.util.List;

public class UsimNumberResponse extends BaseResponse {

    NumberList listNumber;

    /**
     * A missing listNumber yields an empty UsimResponse. Error fields are not copied, so the
     * result reports success whatever this response holds.
     */
    public UsimResponse buildUsimResponse() {
        UsimResponse response = new UsimResponse();
        if (listNumber == null)
            return response;

        for (String number : listNumber.number) {
            NumberEntry entry = new NumberEntry();
            entry.setNumber(number);

            // usimList and allUsim start initialised in UsimResponse, so adding needs no null
            // check.
            response.usimList.allUsim.add(entry);
        }

        return response;
    }

    public class NumberList {
        public List<String> number;
    }

}
