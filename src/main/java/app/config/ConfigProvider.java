/*
 * Shared singleton implementing g1_2 whose a() returns ka_2.s.a().m(); it also holds the static
 * sharedConfig and THEME_ATTRS fields.
 */
package app.config;

import k9.ka_2;

import t9.g1_2;
import t9.i1_2;
import t9.j1;

public final class ConfigProvider implements g1_2 {
    public static ib.a_2 sharedConfig;

    public static final int[] THEME_ATTRS = new int[]{16842948};

    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public Object a() {
        i1_2 flags = j1.b;
        return ka_2.s.a().m();
    }
}
