/*
 * Robolectric tests that drive the real activity as a user would: they swipe the pager, type
 * draws, click buttons and the sum-limit dialog, then read back view text, toasts, the clipboard
 * and the "your_prefs" preferences the fragments write. Calling start() again in a test builds a
 * fresh activity over the same preferences, so it checks what survives a restart. The main looper
 * is idled after each swipe and dialog action so posted work has run before any assertion.
 */
package com.pridario.Pick3Super;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected output for 123:456:789 with the default limits 8 to 19: 34 non-decreasing triples
     * of the digits 0, 1, 2, 7, 8 and 9. 008 sums to 8 and 289 to 19, while 299 (20) and 000 (0)
     * are absent.
     */
    static final String THREE_DRAWS_COMBINATIONS = "[008, 009, 017, 018, 019, 027, 028, 029, 077, 078, 079, 088, 089, 099, "
            + "117, 118, 119, 127, 128, 129, 177, 178, 179, 188, 189, 199, 227, 228, 229, 277, 278, 279, 288, 289]";
    /**
     * textView7 is compared as an exact concatenation of strategy text, this spacing and the
     * range, so every space must match.
     */
    static final String INFO = "                                       Sum Limit are: ";

    MainActivity activity;
    SharedPreferences prefs;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so the first page's views
        // exist before findViewById is called.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Same file name the app writes to, letting tests assert on stored keys such as "a" and
        // "sumlimit2".
        prefs = activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
    }

    /**
     * setCurrentItem alone does not run the page's posted work, so the looper is idled before
     * views on the new page are read.
     */
    void swipe(int page) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void generate(String draws) {
        ((EditText) view(R.id.editText3)).setText(draws);
        view(R.id.button).performClick();
    }

    void changeLimits(String limits) {
        view(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup parent = dialog.findViewById(androidx.appcompat.R.id.custom);
        // The dialog wraps its custom view in layouts, so this descends through first children
        // until it reaches the EditText. A first child that is neither a ViewGroup nor an EditText
        // would throw ClassCastException.
        while (!(parent.getChildAt(0) instanceof EditText)) {
            parent = (ViewGroup) parent.getChildAt(0);
        }
        ((EditText) parent.getChildAt(0)).setText(limits);
        // Idling after the positive button lets the toast and the stored limits land before the
        // caller checks them.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithThreePagesThatOpen() {
        ViewPager pager = view(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Generator", pager.getAdapter().getPageTitle(0));
        assertEquals("Filters", pager.getAdapter().getPageTitle(1));
        assertEquals("Settings", pager.getAdapter().getPageTitle(2));
        assertEquals("Enter the last 3 winner numbers", text(R.id.textView9));
        assertEquals("123:456:789", text(R.id.editText3));
        assertEquals("Your are using 3 Hot & 3 Cold Combinations" + INFO + "8 to 19", text(R.id.textView7));
        swipe(1);
        assertTrue(((CheckBox) view(R.id.checkBox10)).isChecked());
        assertEquals("   Show Sum Limits from 8 to 19", text(R.id.checkBox21));
        swipe(2);
        assertTrue(((RadioButton) view(R.id.radioButton)).isChecked());
        assertTrue(((RadioButton) view(R.id.radioButton4)).isChecked());
        assertEquals("8", text(R.id.textView5));
        assertEquals("19", text(R.id.textView6));
    }

    @Test
    public void generatesFromTheLastThreeDrawsAndKeepsTheInput() {
        generate("123:456:789");
        assertEquals("You get 34 combinations with this Strategies", text(R.id.textView8));
        assertEquals(THREE_DRAWS_COMBINATIONS, text(R.id.textView4));

        // Nine 9s leave 0 to 8 equally cold, so the same six digits are picked.
        generate("999:999:999");
        assertEquals(THREE_DRAWS_COMBINATIONS, text(R.id.textView4));
        // A rebuilt activity showing the last typed draws shows that the input is stored and
        // restored, not only kept in the view.
        start();
        assertEquals("999:999:999", text(R.id.editText3));
    }

    @Test
    public void generatesFromTheLastFiveDraws() {
        swipe(2);
        view(R.id.radioButton3).performClick();
        assertFalse(((RadioButton) view(R.id.radioButton)).isChecked());
        swipe(0);
        assertEquals("Enter the last 5 winner numbers", text(R.id.textView9));
        assertEquals("123:456:789:012:345", text(R.id.editText3));

        // 0 to 4 are hot, 5 to 9 cold: 4, 3, 2 and 7, 6, 5 are picked.
        generate("000:111:222:333:444");
        assertEquals("You get 52 combinations with this Strategies", text(R.id.textView8));
        assertTrue(text(R.id.textView4).startsWith("[224, 225, 226, 227, 233, "));
        assertTrue(text(R.id.textView4).endsWith(", 567, 577, 666, 667]"));
    }

    @Test
    public void wrongInputShowsItsMessage() {
        // Two groups, a four-digit group, and the right count of colons with empty groups each
        // give a different message.
        generate("123:456");
        assertEquals("Invalid Format..Write the 3 last winners number separte each number with : ...123:456:789",
                text(R.id.textView4));
        generate("1234:56:789");
        assertEquals("Invalid Format...Should separate winner number with : ...123:456:789", text(R.id.textView4));
        generate("123::::::::");
        assertEquals("Invalid Format", text(R.id.textView4));
        // Rejected inputs must leave no "example1" entry in the preferences.
        assertFalse(prefs.contains("example1"));
    }

    @Test
    public void longPressCopiesTheCombinations() {
        generate("123:456:789");
        view(R.id.textView4).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(THREE_DRAWS_COMBINATIONS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncheckedFilterLeavesItsCombinationsOut() {
        swipe(1);
        view(R.id.checkBox10).performClick();
        // The default "1" makes the assertion fail if the click wrote nothing.
        assertEquals("0", prefs.getString("a", "1"));
        swipe(0);
        generate("123:456:789");
        // Of the 34 default combinations, the 18 with three different digits (017 to 289) drop
        // out, leaving these 16, each with a repeated digit.
        assertEquals("[008, 009, 077, 088, 099, 117, 118, 119, 177, 188, 199, 227, 228, 229, 277, 288]",
                text(R.id.textView4));

        start();
        // After a restart the unchecked box is read back from preferences on both the activity
        // start and the Filters page, while checkBox11 keeps its default.
        assertFalse(((CheckBox) view(R.id.checkBox10)).isChecked());
        swipe(1);
        assertFalse(((CheckBox) view(R.id.checkBox10)).isChecked());
        assertTrue(((CheckBox) view(R.id.checkBox11)).isChecked());
    }

    @Test
    public void anotherEquationChangesTheStrategy() {
        swipe(2);
        view(R.id.radioButton5).performClick();
        assertFalse(((RadioButton) view(R.id.radioButton4)).isChecked());
        swipe(0);
        assertEquals("Your are using 2 Hot & 4 Cold Combinations" + INFO + "8 to 19", text(R.id.textView7));
        generate("123:456:789");
        // With 2 hot and 4 cold digits, 3 replaces 7 among the picked digits. The sums still stay
        // within 8 to 19 (008 is 8, 388 is 19), giving 31 combinations.
        assertEquals("[008, 009, 018, 019, 028, 029, 038, 039, 088, 089, 099, 118, 119, 128, 129, 138, 139, 188, "
                + "189, 199, 228, 229, 233, 238, 239, 288, 289, 333, 338, 339, 388]", text(R.id.textView4));
    }

    @Test
    public void sumLimitsDialogSavesOnlyValidLimits() {
        swipe(2);
        changeLimits("9:24");
        assertEquals("Sum Limits are Changed", ShadowToast.getTextOfLatestToast());
        // Each entry pairs a rejected input with its toast. 27 is the largest sum of three digits
        // (9+9+9); "5:5" and the space-separated form are both rejected as formats.
        String[][] wrong = {{"30:40", "Number should be equal or lower than 27"},
                {"-3:5", "Number should be equal or higher than 0 "},
                {"24:9", "First number should be lower than the second"},
                {"5:5", "Incorrect Format"}, {"9 24", "Incorrect Format"}};
        for (String[] limits : wrong) {
            // Resetting clears earlier toasts, so each assertion sees only the toast from its own
            // attempt.
            ShadowToast.reset();
            changeLimits(limits[0]);
            assertEquals(limits[1], ShadowToast.getTextOfLatestToast());
        }
        // After every rejected attempt the limits shown are still the 9:24 saved first.
        assertEquals("9", text(R.id.textView5));
        assertEquals("24", text(R.id.textView6));
        // The default 0 makes the check fail if the upper limit was never stored as an int.
        assertEquals(24, prefs.getInt("sumlimit2", 0));
        swipe(1);
        assertEquals("   Show Sum Limits from 9 to 24", text(R.id.checkBox21));
        swipe(0);
        assertEquals("Your are using 3 Hot & 3 Cold Combinations" + INFO + "9 to 24", text(R.id.textView7));
    }

    @Test
    public void menuItemToastsItsTitle() {
        swipe(1);
        // Both the Filters and Settings pages have a view with this id, and the toast names the
        // page it belongs to.
        view(R.id.textView).performClick();
        assertEquals("Clicked on Filters", ShadowToast.getTextOfLatestToast());
        swipe(2);
        view(R.id.textView).performClick();
        assertEquals("Clicked on Settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullSumRangeStaysAfterTheFirstRun() {
        swipe(2);
        changeLimits("0:27");
        swipe(0);
        assertEquals("Your are using 3 Hot & 3 Cold Combinations" + INFO + "0 to 27", text(R.id.textView7));
        generate("123:456:789");
        // 56 equals every non-decreasing triple of six digits, C(8,3), so the full 0 to 27 range
        // drops nothing.
        assertEquals("You get 56 combinations with this Strategies", text(R.id.textView8));
    }
}
