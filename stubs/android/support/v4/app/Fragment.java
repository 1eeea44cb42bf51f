/* Stand-in for the support library's Fragment (public name of g). */
package android.support.v4.app;

public class Fragment extends g {
}
