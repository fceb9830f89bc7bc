// Stand-in for the Facebook SDK's share result (a sign-in and sharing service): not the real one.
package com.facebook.share.a;

public class f {
}
