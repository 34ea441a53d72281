/*
 * Holds the mod namespace, its logger and the set of class_1299 types that Util.replaceMainItem
 * acts on, stored as their class_2960 ids from class_7923.field_41177.
 */
package net.braberex.sturdy_carts;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SturdyCarts {
    public static final String NAMESPACE = "sturdy_carts";

    public static final Logger LOGGER = LogManager.getLogger();

    private static final Set<class_2960> SUPPORTED_MINECART_TYPE_IDS = new HashSet<>();

    /**
     * Rejects an empty call with IllegalArgumentException and returns true if at least one id was
     * new, so repeating addSupport with already-added types returns false.
     */
    @SafeVarargs
    public static boolean addSupport(class_1299<? extends class_1688> ... minecartTypes) {
        if(minecartTypes.length < 1) throw new IllegalArgumentException("SturdyCarts::addSupport received no minecart types!");

        boolean changed = false;
        for(class_1299<?> minecartType : minecartTypes) {
            changed |= SUPPORTED_MINECART_TYPE_IDS.add(class_7923.field_41177.method_10221(minecartType));
        }

        return changed;
    }

    public static boolean isSupported(class_1299<?> minecartType) {
        return SUPPORTED_MINECART_TYPE_IDS.contains(class_7923.field_41177.method_10221(minecartType));
    }
}
