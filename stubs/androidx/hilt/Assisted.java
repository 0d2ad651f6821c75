// Stand-in for androidx.hilt's Assisted (hilt 1.0 alphas): marks the view-model constructor parameter that the factory supplies itself.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the {@link androidx.lifecycle.SavedStateHandle} parameter of a {@code @ViewModelInject}
 * constructor. The hand-written *_AssistedFactory classes pass that handle in themselves.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
