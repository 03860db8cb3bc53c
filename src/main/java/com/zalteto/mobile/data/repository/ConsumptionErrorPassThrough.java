/*
 * Singleton combiner for zipWith inside retryWhen; UserRepository.login uses it on the loginToPath
 * call, where the zipped range 1 to 2 bounds the retries.
 */
package com.zalteto.mobile.data.repository;

import io.reactivex.functions.BiFunction;

// Retry combiner: ignores the error and passes the attempt number on.
public final class ConsumptionErrorPassThrough implements BiFunction<Throwable, Integer, Integer> {
    public static final ConsumptionErrorPassThrough INSTANCE = new ConsumptionErrorPassThrough();

    private ConsumptionErrorPassThrough() {
    }

    @Override
    public final Integer apply(Throwable error, Integer attempt) {
        return attempt;
    }
}
