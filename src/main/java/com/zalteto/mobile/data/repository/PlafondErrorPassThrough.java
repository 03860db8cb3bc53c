package com.zalteto.mobile.data.repository;

import d.b.l.b_2;

// Retry combiner: ignores the error and passes the attempt number on.
public final class PlafondErrorPassThrough implements b_2 {
    public static final PlafondErrorPassThrough INSTANCE = new PlafondErrorPassThrough();

    private PlafondErrorPassThrough() {
    }

    @Override
    public final Object a(Object errorObject, Object attemptObject) {
        Throwable error = (Throwable) errorObject;
        Integer attempt = (Integer) attemptObject;
        return attempt;
    }
}
