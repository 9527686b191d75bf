/*
 * A no-argument function that builds a new SearchDataSource on every call, using the stored
 * province, city and name.
 */
package app.contact;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SearchDataSourceFactory extends Lambda implements Function0 {
    public final String province;
    public final String city;
    public final String name;


    @Override
    public final Object invoke() {
        return new SearchDataSource(this.province, this.city, this.name);
    }

    public SearchDataSourceFactory(String str, String str2, String str3) {
        // Arity 0 matches the no-argument Function0.
        super(0);
        this.province = str;
        this.city = str2;
        this.name = str3;
    }
}
