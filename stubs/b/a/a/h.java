// Stand-in for the rate-this-app dialog library's button callback: not the real one.
package b.a.a;

public interface h {
    /**
     * which is the DialogInterface button: -1 Rate, -2 Never, -3 Later.
     */
    void a(int which);
}
