/*
 * Looks up annotations on a reflected element by first wrapping it in hutool's
 * CombinationAnnotationElement and querying the wrapper. A null element yields null, so
 * hasAnnotation reports false for it instead of throwing.
 */
package annotation;

import cn.hutool.core.annotation.CombinationAnnotationElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public class AnnotationUtil {
    public AnnotationUtil() {
    }

    public static <A extends Annotation> A getAnnotation(AnnotatedElement element, Class<A> annotationType) {
        return element == null ? null : getCombinationElement(element).getAnnotation(annotationType);
    }

    public static boolean hasAnnotation(AnnotatedElement element, Class<? extends Annotation> annotationType) {
        return getAnnotation(element, annotationType) != null;
    }

    /**
     * An element that is already a CombinationAnnotationElement is returned as is, to avoid
     * wrapping it twice. Any other element gets a new wrapper on every call, so nothing is cached
     * between lookups.
     */
    public static CombinationAnnotationElement getCombinationElement(AnnotatedElement element) {
        if (element instanceof CombinationAnnotationElement) {
            return (CombinationAnnotationElement) element;
        }
        return new CombinationAnnotationElement(element);
    }
}
