// Stand-in for androidx.hilt's ViewModelInject (hilt 1.0 alphas): marks a view model's injectable constructor.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the constructor a view model is built with. No processor reads it here: the
 * *_AssistedFactory classes and AppComponentImpl that an annotation processor would generate are
 * written by hand.
 */
@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
