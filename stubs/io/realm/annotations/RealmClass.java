/*
 * Stand-in for Realm's @RealmClass: marks a model class. The stand-in store keeps any RealmObject
 * subclass, so the mark is read by nothing.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
}
