// Stand-in for an annotation the code places on a Retrofit service interface; Retrofit itself has no
// such annotation. It names the base URL the service's requests are meant for; the app's own
// NetworkManager reads it.
package retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrl {
    String value();
}
