/*
 * Turns a class name into a GlideModule by reflection: it loads the class, creates it through its
 * no-argument constructor and checks the type. Each failure is reported as an unchecked exception
 * that names the class.
 */
package unnamed;

import com.bumptech.glide.module.GlideModule;

public final class GlideModuleLoader {

    public static GlideModule loadModule(String str) {
        Object module;
        Class cls;
        try {
            cls = Class.forName(str);
            // Holding the Class here lets the instantiation error messages below name it.
            module = cls;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            module = cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate GlideModule implementation for " + module, e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Unable to instantiate GlideModule implementation for " + module, e2);
        }
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }
}
