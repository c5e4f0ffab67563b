// Stand-in for androidx.core's big-text notification style: its text and whether a summary was set.
package unnamed;

public class NotificationBigText extends NotificationStyle {
    public CharSequence bigText;
    public boolean summaryTextSet;
}
