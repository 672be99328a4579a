/*
 * Marks a no-argument method that dispatchPermissionResults calls by reflection when every
 * permission for the request code in value is granted.
 */
package app.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Сам интерфейс для создания аннотации.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionCallbackMethod {
    int value();
}
