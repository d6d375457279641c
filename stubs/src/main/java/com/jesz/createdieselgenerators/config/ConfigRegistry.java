// Stand-in for Create Diesel Generators' ConfigRegistry (not CDG's code): only the members this mod calls.
package com.jesz.createdieselgenerators.config;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConfigRegistry {
    public static final AtomicBoolean COMBUSTIBLES_BLOW_UP = new AtomicBoolean(true);
}
