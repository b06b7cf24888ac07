/*
 * Game-wide helpers for an Android game: formatting of ages, cash amounts and timestamps, font
 * loading, keyboard hiding, custom toasts, and a death flow that wipes saved data and opens a
 * story screen. Most of the class is player state held in public static fields, in groups for
 * documents, languages, vehicles, household items, housing, weapons and crime skills. Each item in
 * a group has a boolean flag plus count and progress integers, and some housing items also have a
 * duration. Each load method reads one group from a single private SharedPreferences file into
 * those fields, and its matching save method writes the same keys back. A group therefore has to
 * be loaded before its fields reflect saved values, and saved after changes if they are to outlive
 * the process. The death flow clears that same file, which erases every group at once.
 */
package pa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.StoryBoardActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Every member is static, so each state field exists once per process and is shared by every
 * caller. Nothing is locked, so if two threads change the same field, neither sees the other's
 * write in a guaranteed order.
 */
public class GameUtils
{
    /// GLOBAL ============================================================================================

    public static String formatAge(int days)
    {
        // Splits a day count into whole 365-day years and leftover days, with no leap-year
        // handling. For 6940 days, 6940 % 365 is 5 and (6940 - 5) / 365 is 19, which gives "19
        // years, 5 days". A remainder of 1 uses the singular "day", and a remainder of 0 drops the
        // day part entirely.
        String age;

        // Both 0 and 6570 (18 × 365) go straight to the fixed "18 years" text. For 6570 the
        // arithmetic below would produce the same string, but for 0 this branch turns what would
        // be "0 years" into 18.
        if (days != 0 && days != 6570)
        {
            // Java's remainder keeps the sign of the dividend, so negative input gives negative
            // parts. For example, -1 yields a remainder of -1 and 0 years, which prints as "0
            // years, -1 days".
            int remainingYears = days % 365;
            // Subtracting the remainder first makes the division exact, so the result equals days
            // / 365 under Java's truncating integer division.
            int years = (days - remainingYears) / 365;

            if (remainingYears == 0)
            {
                age = years + " years";
            }
            else if (remainingYears == 1)
            {
                age = years + " years, " + remainingYears + " day";
            }
            else
            {
                age = years + " years, " + remainingYears + " days";
            }
        }
        else
        {
            age = "18 years";
        }

        return age;
    }

    /**
     * Rewrites a cash string in the default locale's grouped number format with the currency sign
     * moved to the end. Every "$" is removed, the number is reparsed and reformatted, and " $" is
     * appended. With a US locale, "$1234.5" becomes "1,234.5 $" and "$1234" becomes "1,234 $". A
     * null value throws on the first line, before the try block can catch anything.
     */
    public static String formatCashSuffix(String value)
    {
        // Every "$" is removed, not just a leading one, so "$12$" is read as "12". The cleaned
        // text is also the fallback result if parsing fails.
        String cash = value.replace("$", "");

        try
        {
            // Allows up to two fraction digits, rounded with DecimalFormat's default half-even
            // mode, so "1234.567" formats as "1,234.57". Both formats take their grouping and
            // decimal symbols from the default locale, so the output changes with the device
            // language.
            DecimalFormat df = new DecimalFormat("#,###.##");
            // Keeps a bare separator off whole values. An input such as "1234.00" still takes the
            // decimal branch but comes out as "1,234" rather than "1,234.".
            df.setDecimalSeparatorAlwaysShown(false);
            // Integer-only pattern for input with no decimal separator. It groups thousands and
            // prints no fraction digits.
            DecimalFormat df2 = new DecimalFormat("#,###");

            // Grouping separators are stripped before parsing, so groupings typed in odd places,
            // such as "1,23,4", are ignored and read as 1234. parse reads the longest leading
            // number and silently drops trailing text, so "12abc" yields 12. Only text with no
            // leading number, including an empty string, throws ParseException.
            Number number = df.parse(cash.replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), ""));

            // The branch is chosen by the text, not the parsed value, and the text here still
            // holds its grouping separators. "1,234.50" contains a decimal point and goes through
            // df, losing the trailing zero to give "1,234.5 $". Plain "1234" goes through df2
            // instead.
            if (cash.contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())))
            {
                cash = df.format(number) + " $";
            }
            else
            {
                cash = df2.format(number) + " $";
            }
        }
        catch (Exception ex)
        {
            // On a parse failure the stripped text is kept unchanged, so an empty string becomes "
            // $" and "abc" becomes "abc $".
            cash += " $";
        }

        return cash;
    }

    /**
     * Uses the same cleanup, parsing and branching as formatCashSuffix but puts the "$" in front.
     * With a US locale, "$1234.5" becomes "$1,234.5" and "1234" becomes "$1,234". The two methods
     * duplicate this logic, so changing one without the other makes prefix and suffix texts round
     * or group differently.
     */
    public static String formatCashPrefix(String value)
    {
        String cash = value.replace("$", "");

        try
        {
            DecimalFormat df = new DecimalFormat("#,###.##");
            df.setDecimalSeparatorAlwaysShown(false);
            DecimalFormat df2 = new DecimalFormat("#,###");

            // Same parse rules as the suffix variant: grouping is ignored, trailing non-numeric
            // text is dropped, and an empty or non-numeric string throws into the catch block.
            Number number = df.parse(cash.replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), ""));

            // A value like "1000.00" takes this branch yet prints as "$1,000", because zero
            // fraction digits are dropped and the separator is not forced.
            if (cash.contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())))
            {
                cash = "$" + df.format(number);
            }
            else
            {
                cash = "$" + df2.format(number);
            }
        }
        catch (Exception ex)
        {
            // A failed parse keeps the stripped text, so "abc" becomes "$abc" and an empty string
            // becomes just "$".
            cash = "$" + cash;
        }

        return cash;
    }

    /**
     * Formats the current moment in the device's default time zone. The output has an abbreviated
     * weekday, an unpadded day of month, an abbreviated month, a four-digit year, and 24-hour time
     * with seconds.
     */
    public static String currentTimestamp()
    {
        String timeStamp;

        Calendar c = Calendar.getInstance();
        // Locale.ENGLISH pins the weekday and month names to English whatever the device language.
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        SimpleDateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH);
        timeStamp = df.format(c.getTime());

        return timeStamp;
    }

    /**
     * Picks one of two bundled font files from the app's assets. Only an exact Typeface.BOLD
     * selects the bold file; NORMAL, ITALIC, BOLD_ITALIC and any other value all get the regular
     * one.
     */
    public static Typeface loadTypeface(Context context, int type)
    {
        Typeface tf;

        if (type == Typeface.BOLD)
        {
            // createFromAsset builds a new Typeface on every call and throws if no asset exists at
            // the given path. These file names must therefore match the assets folder exactly, and
            // callers that need the font repeatedly pay the load cost each time.
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/caviar_dreams_bold.ttf");
        }
        else
        {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/caviar_dreams.ttf");
        }

        return tf;
    }

    public static void hideKeyboard(Activity activity)
    {
        // Only hide the keyboard if a view has focus
        View view = activity.getCurrentFocus();

        if (view != null)
        {
            // The input method manager is a system service, so it is looked up from the activity
            // each time rather than stored.
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token ties the hide request to the window that holds focus.
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED, so such a
            // keyboard survives this call.
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Ends the current game. It picks a random title and a cause-specific story, clears the whole
     * preferences file, then starts StoryBoardActivity with both texts as extras. The static state
     * fields are not reset here. They keep their values until a load method reads the cleared
     * file, at which point every flag reads false and every number reads 0.
     */
    public static void showDeathScreen(Context context, String deathReason)
    {
        String title;
        String story = "";

        // Set a title
        Resources res;
        res = context.getResources();
        // An empty title array would make nextInt(0) throw IllegalArgumentException, so the array
        // resource needs at least one entry. Each title is equally likely, since nextInt(length)
        // returns 0 to length - 1.
        String[] titles = res.getStringArray(R.array.array_death);
        Random rnd = new Random();
        title = titles[rnd.nextInt(titles.length)];

        // Set a story for the reason of death
        int i = new Random().nextInt(5) + 1;

        // The local i is uniform from 1 to 5, giving each of the five numbered stories for a cause
        // a one-in-five chance. Matching is exact and case-sensitive: "health", "hunger" and
        // "crime" are the only recognised causes, and any other string gets the generic
        // death_reason text. A null reason throws NullPointerException from the string switch,
        // before preferences are cleared or anything is launched.
        switch (deathReason)
        {
            case "health":
                switch (i)
                {
                    case 1: story = context.getResources().getString(R.string.death_health_reason_01);
                        break;

                    case 2: story = context.getResources().getString(R.string.death_health_reason_02);
                        break;

                    case 3: story = context.getResources().getString(R.string.death_health_reason_03);
                        break;

                    case 4: story = context.getResources().getString(R.string.death_health_reason_04);
                        break;

                    case 5: story = context.getResources().getString(R.string.death_health_reason_05);
                        break;

                    default: story = context.getResources().getString(R.string.death_health_reason_00);
                        break;
                }

                break;

            // Same five-way choice as the health branch, drawing from the hunger story resources.
            case "hunger":
                switch (i)
                {
                    case 1: story = context.getResources().getString(R.string.death_hunger_reason_01);
                        break;

                    case 2: story = context.getResources().getString(R.string.death_hunger_reason_02);
                        break;

                    case 3: story = context.getResources().getString(R.string.death_hunger_reason_03);
                        break;

                    case 4: story = context.getResources().getString(R.string.death_hunger_reason_04);
                        break;

                    case 5: story = context.getResources().getString(R.string.death_hunger_reason_05);
                        break;

                    default: story = context.getResources().getString(R.string.death_hunger_reason_00);
                        break;
                }

                break;

            // Same five-way choice again, drawing from the crime story resources.
            case "crime":
                switch (i)
                {
                    case 1: story = context.getResources().getString(R.string.death_crime_reason_01);
                        break;

                    case 2: story = context.getResources().getString(R.string.death_crime_reason_02);
                        break;

                    case 3: story = context.getResources().getString(R.string.death_crime_reason_03);
                        break;

                    case 4: story = context.getResources().getString(R.string.death_crime_reason_04);
                        break;

                    case 5: story = context.getResources().getString(R.string.death_crime_reason_05);
                        break;

                    default: story = context.getResources().getString(R.string.death_crime_reason_00);
                        break;
                }

                break;

            // Covers every reason string other than the three listed, including an empty string,
            // with a single fixed story.
            default: story = context.getResources().getString(R.string.death_reason);
                break;
        }

        // Clean up saved data
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // clear() removes every key in the shared file, which covers all the groups the save
        // methods write, not just one. apply() makes the empty state visible to readers in this
        // process at once and writes it to disk in the background, so a load method called right
        // after sees defaults.
        editor.clear();
        editor.apply();

        // Launch death screen
        Intent intent = new Intent(context, StoryBoardActivity.class);
        // These two extra keys are what the launched activity receives; renaming them here changes
        // what it gets, and it would read nothing under the old names.
        intent.putExtra("EXTRA_TITLE", title).putExtra("EXTRA_STORY", story);
        // FLAG_ACTIVITY_NEW_TASK lets this method start the activity from a context that is not an
        // Activity, such as an application context. Without the flag, startActivity from such a
        // context throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The calling screen is not finished here, so it stays behind the new activity unless the
        // caller closes it.
        context.startActivity(intent);
    }

    /**
     * Shows a custom toast, centred vertically, with an icon chosen by type and the given message
     * text.
     */
    public static void showToast(Activity activity, int length, int type, String message)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflating with a null root means any layout parameters set on the layout's root element
        // are ignored.
        View customView = inflater.inflate(R.layout.toast_default, null);

        // CUSTOMIZE THE LAYOUT
        ImageView imageView = customView.findViewById(R.id.image_toast);

        // Types 1 to 7 select the cash, bank, health, hunger, success, failure and play-games
        // icons in that order. Any other value, including 0 or a negative, falls back to the logo
        // icon.
        switch (type)
        {
            case 1: imageView.setImageResource(R.drawable.img_cash);
                break;

            case 2: imageView.setImageResource(R.drawable.img_bank);
                break;

            case 3: imageView.setImageResource(R.drawable.img_health);
                break;

            case 4: imageView.setImageResource(R.drawable.img_hunger);
                break;

            case 5: imageView.setImageResource(R.drawable.img_success);
                break;

            case 6: imageView.setImageResource(R.drawable.img_failure);
                break;

            case 7: imageView.setImageResource(R.drawable.img_playgames);
                break;

            default: imageView.setImageResource(R.drawable.img_logo);
                break;
        }

        TextView textView = customView.findViewById(R.id.text_toast);
        // A null message leaves the text view empty rather than throwing.
        textView.setText(message);

        Toast toast = new Toast(activity.getApplicationContext());

        // CENTER_VERTICAL with zero offsets places the toast in the vertical middle of the screen
        // instead of the default bottom position.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(customView);

        // A freshly inflated view is not attached to any window, so its window visibility is not
        // VISIBLE and this block runs. A length of 1 sets LENGTH_SHORT and 2 sets LENGTH_LONG; any
        // other value leaves the toast's default duration.
        if (customView.getWindowVisibility() != View.VISIBLE)
        {
            switch (length)
            {
                case 1: toast.setDuration(Toast.LENGTH_SHORT);
                    break;

                case 2: toast.setDuration(Toast.LENGTH_LONG);
                    break;
            }
        }

        // Every call builds a new Toast, so quick successive calls queue separate toasts rather
        // than replacing the one on screen.
        toast.show();
    }

    /**
     * Shows a two-field toast from a message of the form "health:hunger". For example, "80:45"
     * puts "80" in the health text and "45" in the hunger text. Anything after a second colon is
     * ignored.
     */
    public static void showInfoToast(Activity activity, String message)
    {
        // String.split drops trailing empty parts. A message with no colon, or one ending in a
        // colon such as "80:", therefore leaves a single element, and reading content[1] throws
        // ArrayIndexOutOfBoundsException. A null message throws NullPointerException here.
        String[] content = message.split(":");

        LayoutInflater inflater = activity.getLayoutInflater();
        View customView = inflater.inflate(R.layout.toast_info, null);

        // CUSTOMIZE THE LAYOUT
        TextView textView1 = customView.findViewById(R.id.text_health);
        textView1.setText(content[0]);

        TextView textView2 = customView.findViewById(R.id.text_hunger);
        textView2.setText(content[1]);

        Toast toast = new Toast(activity.getApplicationContext());

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(customView);

        // Uses the same check as showToast: the new view is not yet attached to a window, so the
        // duration is set, always to LENGTH_LONG.
        if (customView.getWindowVisibility() != View.VISIBLE)
        {
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }

    /// SAVED SECTIONS =====================================================================================

    public static void loadDocuments(Context context)
    {
        // The file name comes from the preference_file_key string resource. Every load and save
        // method and the death-screen clear use that same name, so all groups live in one file.
        // This method reads the thirteen document items, each as a flag defaulting to false plus
        // count and progress values defaulting to 0. A fresh or cleared file therefore yields
        // all-empty document state.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Each key must match saveDocuments exactly, or the read silently returns the default
        // instead of the saved value. If a key exists but was stored as a different type,
        // getBoolean or getInt throws ClassCastException.
        birthCert = prefs.getBoolean("SP_BIRTH_CERT", false);
        birthCertCount = prefs.getInt("SP_BIRTH_CERT_COUNT", 0);
        birthCertProgress = prefs.getInt("SP_BIRTH_CERT_PROGRESS", 0);

        idCard = prefs.getBoolean("SP_ID_CARD", false);
        idCardCount = prefs.getInt("SP_ID_CARD_COUNT", 0);
        idCardProgress = prefs.getInt("SP_ID_CARD_PROGRESS", 0);

        vaccinationRecords = prefs.getBoolean("SP_VACCINATION_RECORDS", false);
        vaccinationRecordsCount = prefs.getInt("SP_VACCINATION_RECORDS_COUNT", 0);
        vaccinationRecordsProgress = prefs.getInt("SP_VACCINATION_RECORDS_PROGRESS", 0);

        licence = prefs.getBoolean("SP_LICENCE", false);
        licenceCount = prefs.getInt("SP_LICENCE_COUNT", 0);
        licenceProgress = prefs.getInt("SP_LICENCE_PROGRESS", 0);

        atmCard = prefs.getBoolean("SP_ATM_CARD", false);
        atmCardCount = prefs.getInt("SP_ATM_CARD_COUNT", 0);
        atmCardProgress = prefs.getInt("SP_ATM_CARD_PROGRESS", 0);

        medicalRecords = prefs.getBoolean("SP_MEDICAL_RECORDS", false);
        medicalRecordsCount = prefs.getInt("SP_MEDICAL_RECORDS_COUNT", 0);
        medicalRecordsProgress = prefs.getInt("SP_MEDICAL_RECORDS_PROGRESS", 0);

        passport = prefs.getBoolean("SP_PASSPORT", false);
        passportCount = prefs.getInt("SP_PASSPORT_COUNT", 0);
        passportProgress = prefs.getInt("SP_PASSPORT_PROGRESS", 0);

        internationalVisa = prefs.getBoolean("SP_INTERNATIONAL_VISA", false);
        internationalVisaCount = prefs.getInt("SP_INTERNATIONAL_VISA_COUNT", 0);
        internationalVisaProgress = prefs.getInt("SP_INTERNATIONAL_VISA_PROGRESS", 0);

        businessCert = prefs.getBoolean("SP_BUSINESS_CERT", false);
        businessCertCount = prefs.getInt("SP_BUSINESS_CERT_COUNT", 0);
        businessCertProgress = prefs.getInt("SP_BUSINESS_CERT_PROGRESS", 0);

        insurance = prefs.getBoolean("SP_INSURANCE", false);
        insuranceCount = prefs.getInt("SP_INSURANCE_COUNT", 0);
        insuranceProgress = prefs.getInt("SP_INSURANCE_PROGRESS", 0);

        platinumCard = prefs.getBoolean("SP_PLATINUM_CARD", false);
        platinumCardCount = prefs.getInt("SP_PLATINUM_CARD_COUNT", 0);
        platinumCardProgress = prefs.getInt("SP_PLATINUM_CARD_PROGRESS", 0);

        bonds = prefs.getBoolean("SP_BONDS", false);
        bondsCount = prefs.getInt("SP_BONDS_COUNT", 0);
        bondsProgress = prefs.getInt("SP_BONDS_PROGRESS", 0);

        blackCard = prefs.getBoolean("SP_BLACK_CARD", false);
        blackCardCount = prefs.getInt("SP_BLACK_CARD_COUNT", 0);
        blackCardProgress = prefs.getInt("SP_BLACK_CARD_PROGRESS", 0);
    }

    /**
     * Writes the thirteen document items back under the same keys that loadDocuments reads. Only
     * these keys are put, so the other groups stored in the same file are left untouched.
     */
    public static void saveDocuments(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_BIRTH_CERT", birthCert);
        editor.putInt("SP_BIRTH_CERT_COUNT", birthCertCount);
        editor.putInt("SP_BIRTH_CERT_PROGRESS", birthCertProgress);

        editor.putBoolean("SP_ID_CARD", idCard);
        editor.putInt("SP_ID_CARD_COUNT", idCardCount);
        editor.putInt("SP_ID_CARD_PROGRESS", idCardProgress);

        editor.putBoolean("SP_VACCINATION_RECORDS", vaccinationRecords);
        editor.putInt("SP_VACCINATION_RECORDS_COUNT", vaccinationRecordsCount);
        editor.putInt("SP_VACCINATION_RECORDS_PROGRESS", vaccinationRecordsProgress);

        editor.putBoolean("SP_LICENCE", licence);
        editor.putInt("SP_LICENCE_COUNT", licenceCount);
        editor.putInt("SP_LICENCE_PROGRESS", licenceProgress);

        editor.putBoolean("SP_ATM_CARD", atmCard);
        editor.putInt("SP_ATM_CARD_COUNT", atmCardCount);
        editor.putInt("SP_ATM_CARD_PROGRESS", atmCardProgress);

        editor.putBoolean("SP_MEDICAL_RECORDS", medicalRecords);
        editor.putInt("SP_MEDICAL_RECORDS_COUNT", medicalRecordsCount);
        editor.putInt("SP_MEDICAL_RECORDS_PROGRESS", medicalRecordsProgress);

        editor.putBoolean("SP_PASSPORT", passport);
        editor.putInt("SP_PASSPORT_COUNT", passportCount);
        editor.putInt("SP_PASSPORT_PROGRESS", passportProgress);

        editor.putBoolean("SP_INTERNATIONAL_VISA", internationalVisa);
        editor.putInt("SP_INTERNATIONAL_VISA_COUNT", internationalVisaCount);
        editor.putInt("SP_INTERNATIONAL_VISA_PROGRESS", internationalVisaProgress);

        editor.putBoolean("SP_BUSINESS_CERT", businessCert);
        editor.putInt("SP_BUSINESS_CERT_COUNT", businessCertCount);
        editor.putInt("SP_BUSINESS_CERT_PROGRESS", businessCertProgress);

        editor.putBoolean("SP_INSURANCE", insurance);
        editor.putInt("SP_INSURANCE_COUNT", insuranceCount);
        editor.putInt("SP_INSURANCE_PROGRESS", insuranceProgress);

        editor.putBoolean("SP_PLATINUM_CARD", platinumCard);
        editor.putInt("SP_PLATINUM_CARD_COUNT", platinumCardCount);
        editor.putInt("SP_PLATINUM_CARD_PROGRESS", platinumCardProgress);

        editor.putBoolean("SP_BONDS", bonds);
        editor.putInt("SP_BONDS_COUNT", bondsCount);
        editor.putInt("SP_BONDS_PROGRESS", bondsProgress);

        editor.putBoolean("SP_BLACK_CARD", blackCard);
        editor.putInt("SP_BLACK_CARD_COUNT", blackCardCount);
        editor.putInt("SP_BLACK_CARD_PROGRESS", blackCardProgress);

        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure. A crash before the write finishes can lose the change,
        // whereas commit() would block and return a success flag.
        editor.apply();
    }

    public static void loadLanguages(Context context)
    {
        // Reads the ten language and skill items, each as a flag plus count and progress, with
        // false and 0 as defaults for absent keys.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        english = prefs.getBoolean("SP_ENGLISH", false);
        englishCount = prefs.getInt("SP_ENGLISH_COUNT", 0);
        englishProgress = prefs.getInt("SP_ENGLISH_PROGRESS", 0);

        // "SP_MATH" and, further down, "SP_MATHEMATICS" are separate keys feeding separate fields,
        // so the two hold independent values.
        math = prefs.getBoolean("SP_MATH", false);
        mathCount = prefs.getInt("SP_MATH_COUNT", 0);
        mathProgress = prefs.getInt("SP_MATH_PROGRESS", 0);

        masonry = prefs.getBoolean("SP_MASONRY", false);
        masonryCount = prefs.getInt("SP_MASONRY_COUNT", 0);
        masonryProgress = prefs.getInt("SP_MASONRY_PROGRESS", 0);

        spanish = prefs.getBoolean("SP_SPANISH", false);
        spanishCount = prefs.getInt("SP_SPANISH_COUNT", 0);
        spanishProgress = prefs.getInt("SP_SPANISH_PROGRESS", 0);

        french = prefs.getBoolean("SP_FRENCH", false);
        frenchCount = prefs.getInt("SP_FRENCH_COUNT", 0);
        frenchProgress = prefs.getInt("SP_FRENCH_PROGRESS", 0);

        carpentry = prefs.getBoolean("SP_CARPENTRY", false);
        carpentryCount = prefs.getInt("SP_CARPENTRY_COUNT", 0);
        carpentryProgress = prefs.getInt("SP_CARPENTRY_PROGRESS", 0);

        art = prefs.getBoolean("SP_ART", false);
        artCount = prefs.getInt("SP_ART_COUNT", 0);
        artProgress = prefs.getInt("SP_ART_PROGRESS", 0);

        banking = prefs.getBoolean("SP_BANKING", false);
        bankingCount = prefs.getInt("SP_BANKING_COUNT", 0);
        bankingProgress = prefs.getInt("SP_BANKING_PROGRESS", 0);

        science = prefs.getBoolean("SP_SCIENCE", false);
        scienceCount = prefs.getInt("SP_SCIENCE_COUNT", 0);
        scienceProgress = prefs.getInt("SP_SCIENCE_PROGRESS", 0);

        mathematics = prefs.getBoolean("SP_MATHEMATICS", false);
        mathematicsCount = prefs.getInt("SP_MATHEMATICS_COUNT", 0);
        mathematicsProgress = prefs.getInt("SP_MATHEMATICS_PROGRESS", 0);
    }

    /**
     * Writes the ten language items under the keys that loadLanguages reads, leaving every other
     * group's keys in the file as they were.
     */
    public static void saveLanguages(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_ENGLISH", english);
        editor.putInt("SP_ENGLISH_COUNT", englishCount);
        editor.putInt("SP_ENGLISH_PROGRESS", englishProgress);

        editor.putBoolean("SP_MATH", math);
        editor.putInt("SP_MATH_COUNT", mathCount);
        editor.putInt("SP_MATH_PROGRESS", mathProgress);

        editor.putBoolean("SP_MASONRY", masonry);
        editor.putInt("SP_MASONRY_COUNT", masonryCount);
        editor.putInt("SP_MASONRY_PROGRESS", masonryProgress);

        editor.putBoolean("SP_SPANISH", spanish);
        editor.putInt("SP_SPANISH_COUNT", spanishCount);
        editor.putInt("SP_SPANISH_PROGRESS", spanishProgress);

        editor.putBoolean("SP_FRENCH", french);
        editor.putInt("SP_FRENCH_COUNT", frenchCount);
        editor.putInt("SP_FRENCH_PROGRESS", frenchProgress);

        editor.putBoolean("SP_CARPENTRY", carpentry);
        editor.putInt("SP_CARPENTRY_COUNT", carpentryCount);
        editor.putInt("SP_CARPENTRY_PROGRESS", carpentryProgress);

        editor.putBoolean("SP_ART", art);
        editor.putInt("SP_ART_COUNT", artCount);
        editor.putInt("SP_ART_PROGRESS", artProgress);

        editor.putBoolean("SP_BANKING", banking);
        editor.putInt("SP_BANKING_COUNT", bankingCount);
        editor.putInt("SP_BANKING_PROGRESS", bankingProgress);

        editor.putBoolean("SP_SCIENCE", science);
        editor.putInt("SP_SCIENCE_COUNT", scienceCount);
        editor.putInt("SP_SCIENCE_PROGRESS", scienceProgress);

        editor.putBoolean("SP_MATHEMATICS", mathematics);
        editor.putInt("SP_MATHEMATICS_COUNT", mathematicsCount);
        editor.putInt("SP_MATHEMATICS_PROGRESS", mathematicsProgress);

        // Asynchronous write, as in the other save methods: in-memory values change at once and
        // disk follows later.
        editor.apply();
    }

    public static void loadVehicles(Context context)
    {
        // Reads the ten vehicle items, from barefoot through helicopter, each as a flag plus count
        // and progress, defaulting to false and 0.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        barefoot = prefs.getBoolean("SP_BAREFOOT", false);
        barefootCount = prefs.getInt("SP_BAREFOOT_COUNT", 0);
        barefootProgress = prefs.getInt("SP_BAREFOOT_PROGRESS", 0);

        shoes = prefs.getBoolean("SP_SHOES", false);
        shoesCount = prefs.getInt("SP_SHOES_COUNT", 0);
        shoesProgress = prefs.getInt("SP_SHOES_PROGRESS", 0);

        bicycle = prefs.getBoolean("SP_BICYCLE", false);
        bicycleCount = prefs.getInt("SP_BICYCLE_COUNT", 0);
        bicycleProgress = prefs.getInt("SP_BICYCLE_PROGRESS", 0);

        motorcycle = prefs.getBoolean("SP_MOTORCYCLE", false);
        motorcycleCount = prefs.getInt("SP_MOTORCYCLE_COUNT", 0);
        motorcycleProgress = prefs.getInt("SP_MOTORCYCLE_PROGRESS", 0);

        car = prefs.getBoolean("SP_CAR", false);
        carCount = prefs.getInt("SP_CAR_COUNT", 0);
        carProgress = prefs.getInt("SP_CAR_PROGRESS", 0);

        van = prefs.getBoolean("SP_VAN", false);
        vanCount = prefs.getInt("SP_VAN_COUNT", 0);
        vanProgress = prefs.getInt("SP_VAN_PROGRESS", 0);

        truck = prefs.getBoolean("SP_TRUCK", false);
        truckCount = prefs.getInt("SP_TRUCK_COUNT", 0);
        truckProgress = prefs.getInt("SP_TRUCK_PROGRESS", 0);

        // The key is "SP_TOWN_CAR" with an underscore while the field is townCar. Keys and field
        // names are independent, and renaming a key makes existing saves read as defaults.
        townCar = prefs.getBoolean("SP_TOWN_CAR", false);
        townCarCount = prefs.getInt("SP_TOWN_CAR_COUNT", 0);
        townCarProgress = prefs.getInt("SP_TOWN_CAR_PROGRESS", 0);

        boat = prefs.getBoolean("SP_BOAT", false);
        boatCount = prefs.getInt("SP_BOAT_COUNT", 0);
        boatProgress = prefs.getInt("SP_BOAT_PROGRESS", 0);

        helicopter = prefs.getBoolean("SP_HELICOPTER", false);
        helicopterCount = prefs.getInt("SP_HELICOPTER_COUNT", 0);
        helicopterProgress = prefs.getInt("SP_HELICOPTER_PROGRESS", 0);
    }

    /**
     * Writes the ten vehicle items back with the same keys loadVehicles uses; no other keys in the
     * file are changed.
     */
    public static void saveVehicles(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_BAREFOOT", barefoot);
        editor.putInt("SP_BAREFOOT_COUNT", barefootCount);
        editor.putInt("SP_BAREFOOT_PROGRESS", barefootProgress);

        editor.putBoolean("SP_SHOES", shoes);
        editor.putInt("SP_SHOES_COUNT", shoesCount);
        editor.putInt("SP_SHOES_PROGRESS", shoesProgress);

        editor.putBoolean("SP_BICYCLE", bicycle);
        editor.putInt("SP_BICYCLE_COUNT", bicycleCount);
        editor.putInt("SP_BICYCLE_PROGRESS", bicycleProgress);

        editor.putBoolean("SP_MOTORCYCLE", motorcycle);
        editor.putInt("SP_MOTORCYCLE_COUNT", motorcycleCount);
        editor.putInt("SP_MOTORCYCLE_PROGRESS", motorcycleProgress);

        editor.putBoolean("SP_CAR", car);
        editor.putInt("SP_CAR_COUNT", carCount);
        editor.putInt("SP_CAR_PROGRESS", carProgress);

        editor.putBoolean("SP_VAN", van);
        editor.putInt("SP_VAN_COUNT", vanCount);
        editor.putInt("SP_VAN_PROGRESS", vanProgress);

        editor.putBoolean("SP_TRUCK", truck);
        editor.putInt("SP_TRUCK_COUNT", truckCount);
        editor.putInt("SP_TRUCK_PROGRESS", truckProgress);

        editor.putBoolean("SP_TOWN_CAR", townCar);
        editor.putInt("SP_TOWN_CAR_COUNT", townCarCount);
        editor.putInt("SP_TOWN_CAR_PROGRESS", townCarProgress);

        editor.putBoolean("SP_BOAT", boat);
        editor.putInt("SP_BOAT_COUNT", boatCount);
        editor.putInt("SP_BOAT_PROGRESS", boatProgress);

        editor.putBoolean("SP_HELICOPTER", helicopter);
        editor.putInt("SP_HELICOPTER_COUNT", helicopterCount);
        editor.putInt("SP_HELICOPTER_PROGRESS", helicopterProgress);

        editor.apply();
    }

    public static void loadHouseholdItems(Context context)
    {
        // Reads the twelve household items, each as a flag plus count and progress, defaulting to
        // false and 0 when the file lacks a key.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        bible = prefs.getBoolean("SP_BIBLE", false);
        bibleCount = prefs.getInt("SP_BIBLE_COUNT", 0);
        bibleProgress = prefs.getInt("SP_BIBLE_PROGRESS", 0);

        sponge = prefs.getBoolean("SP_SPONGE", false);
        spongeCount = prefs.getInt("SP_SPONGE_COUNT", 0);
        spongeProgress = prefs.getInt("SP_SPONGE_PROGRESS", 0);

        bucket = prefs.getBoolean("SP_BUCKET", false);
        bucketCount = prefs.getInt("SP_BUCKET_COUNT", 0);
        bucketProgress = prefs.getInt("SP_BUCKET_PROGRESS", 0);

        internet = prefs.getBoolean("SP_INTERNET", false);
        internetCount = prefs.getInt("SP_INTERNET_COUNT", 0);
        internetProgress = prefs.getInt("SP_INTERNET_PROGRESS", 0);

        scale = prefs.getBoolean("SP_SCALE", false);
        scaleCount = prefs.getInt("SP_SCALE_COUNT", 0);
        scaleProgress = prefs.getInt("SP_SCALE_PROGRESS", 0);

        hammer = prefs.getBoolean("SP_HAMMER", false);
        hammerCount = prefs.getInt("SP_HAMMER_COUNT", 0);
        hammerProgress = prefs.getInt("SP_HAMMER_PROGRESS", 0);

        ladder = prefs.getBoolean("SP_LADDER", false);
        ladderCount = prefs.getInt("SP_LADDER_COUNT", 0);
        ladderProgress = prefs.getInt("SP_LADDER_PROGRESS", 0);

        printer = prefs.getBoolean("SP_PRINTER", false);
        printerCount = prefs.getInt("SP_PRINTER_COUNT", 0);
        printerProgress = prefs.getInt("SP_PRINTER_PROGRESS", 0);

        smartphone = prefs.getBoolean("SP_SMARTPHONE", false);
        smartphoneCount = prefs.getInt("SP_SMARTPHONE_COUNT", 0);
        smartphoneProgress = prefs.getInt("SP_SMARTPHONE_PROGRESS", 0);

        laptop = prefs.getBoolean("SP_LAPTOP", false);
        laptopCount = prefs.getInt("SP_LAPTOP_COUNT", 0);
        laptopProgress = prefs.getInt("SP_LAPTOP_PROGRESS", 0);

        fridge = prefs.getBoolean("SP_FRIDGE", false);
        fridgeCount = prefs.getInt("SP_FRIDGE_COUNT", 0);
        fridgeProgress = prefs.getInt("SP_FRIDGE_PROGRESS", 0);

        forklift = prefs.getBoolean("SP_FORKLIFT", false);
        forkliftCount = prefs.getInt("SP_FORKLIFT_COUNT", 0);
        forkliftProgress = prefs.getInt("SP_FORKLIFT_PROGRESS", 0);
    }

    /**
     * Writes the twelve household items back under the keys loadHouseholdItems reads, then applies
     * asynchronously like the other save methods.
     */
    public static void saveHouseholdItems(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_BIBLE", bible);
        editor.putInt("SP_BIBLE_COUNT", bibleCount);
        editor.putInt("SP_BIBLE_PROGRESS", bibleProgress);

        editor.putBoolean("SP_SPONGE", sponge);
        editor.putInt("SP_SPONGE_COUNT", spongeCount);
        editor.putInt("SP_SPONGE_PROGRESS", spongeProgress);

        editor.putBoolean("SP_BUCKET", bucket);
        editor.putInt("SP_BUCKET_COUNT", bucketCount);
        editor.putInt("SP_BUCKET_PROGRESS", bucketProgress);

        editor.putBoolean("SP_INTERNET", internet);
        editor.putInt("SP_INTERNET_COUNT", internetCount);
        editor.putInt("SP_INTERNET_PROGRESS", internetProgress);

        editor.putBoolean("SP_SCALE", scale);
        editor.putInt("SP_SCALE_COUNT", scaleCount);
        editor.putInt("SP_SCALE_PROGRESS", scaleProgress);

        editor.putBoolean("SP_HAMMER", hammer);
        editor.putInt("SP_HAMMER_COUNT", hammerCount);
        editor.putInt("SP_HAMMER_PROGRESS", hammerProgress);

        editor.putBoolean("SP_LADDER", ladder);
        editor.putInt("SP_LADDER_COUNT", ladderCount);
        editor.putInt("SP_LADDER_PROGRESS", ladderProgress);

        editor.putBoolean("SP_PRINTER", printer);
        editor.putInt("SP_PRINTER_COUNT", printerCount);
        editor.putInt("SP_PRINTER_PROGRESS", printerProgress);

        editor.putBoolean("SP_SMARTPHONE", smartphone);
        editor.putInt("SP_SMARTPHONE_COUNT", smartphoneCount);
        editor.putInt("SP_SMARTPHONE_PROGRESS", smartphoneProgress);

        editor.putBoolean("SP_LAPTOP", laptop);
        editor.putInt("SP_LAPTOP_COUNT", laptopCount);
        editor.putInt("SP_LAPTOP_PROGRESS", laptopProgress);

        editor.putBoolean("SP_FRIDGE", fridge);
        editor.putInt("SP_FRIDGE_COUNT", fridgeCount);
        editor.putInt("SP_FRIDGE_PROGRESS", fridgeProgress);

        editor.putBoolean("SP_FORKLIFT", forklift);
        editor.putInt("SP_FORKLIFT_COUNT", forkliftCount);
        editor.putInt("SP_FORKLIFT_PROGRESS", forkliftProgress);

        editor.apply();
    }

    public static void loadHousing(Context context)
    {
        // Reads the nine housing items. Basement, apartment, studio and house also carry a
        // duration integer, so this group has thirteen integer keys besides its nine flags.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        cardboardBox = prefs.getBoolean("SP_CARDBOARD_BOX", false);
        cardboardBoxCount = prefs.getInt("SP_CARDBOARD_BOX_COUNT", 0);
        cardboardBoxProgress = prefs.getInt("SP_CARDBOARD_BOX_PROGRESS", 0);

        basement = prefs.getBoolean("SP_BASEMENT", false);
        basementCount = prefs.getInt("SP_BASEMENT_COUNT", 0);
        basementProgress = prefs.getInt("SP_BASEMENT_PROGRESS", 0);
        // Durations default to 0 like the other integers. A key added to this group has to appear
        // in both loadHousing and saveHousing or it will not round-trip.
        basementDuration = prefs.getInt("SP_BASEMENT_DURATION", 0);

        apartment = prefs.getBoolean("SP_APARTMENT", false);
        apartmentCount = prefs.getInt("SP_APARTMENT_COUNT", 0);
        apartmentProgress = prefs.getInt("SP_APARTMENT_PROGRESS", 0);
        apartmentDuration = prefs.getInt("SP_APARTMENT_DURATION", 0);

        studio = prefs.getBoolean("SP_STUDIO", false);
        studioCount = prefs.getInt("SP_STUDIO_COUNT", 0);
        studioProgress = prefs.getInt("SP_STUDIO_PROGRESS", 0);
        studioDuration = prefs.getInt("SP_STUDIO_DURATION", 0);

        house = prefs.getBoolean("SP_HOUSE", false);
        houseCount = prefs.getInt("SP_HOUSE_COUNT", 0);
        houseProgress = prefs.getInt("SP_HOUSE_PROGRESS", 0);
        houseDuration = prefs.getInt("SP_HOUSE_DURATION", 0);

        // "SP_APT" and "SP_APARTMENT" are distinct keys with distinct fields, as are "SP_HOME" and
        // "SP_HOUSE"; none of them shares stored values.
        apt = prefs.getBoolean("SP_APT", false);
        aptCount = prefs.getInt("SP_APT_COUNT", 0);
        aptProgress = prefs.getInt("SP_APT_PROGRESS", 0);

        home = prefs.getBoolean("SP_HOME", false);
        homeCount = prefs.getInt("SP_HOME_COUNT", 0);
        homeProgress = prefs.getInt("SP_HOME_PROGRESS", 0);

        condo = prefs.getBoolean("SP_CONDO", false);
        condoCount = prefs.getInt("SP_CONDO_COUNT", 0);
        condoProgress = prefs.getInt("SP_CONDO_PROGRESS", 0);

        mansion = prefs.getBoolean("SP_MANSION", false);
        mansionCount = prefs.getInt("SP_MANSION_COUNT", 0);
        mansionProgress = prefs.getInt("SP_MANSION_PROGRESS", 0);
    }

    /**
     * Writes the nine housing items, including the four duration values, under the keys that
     * loadHousing reads.
     */
    public static void saveHousing(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_CARDBOARD_BOX", cardboardBox);
        editor.putInt("SP_CARDBOARD_BOX_COUNT", cardboardBoxCount);
        editor.putInt("SP_CARDBOARD_BOX_PROGRESS", cardboardBoxProgress);

        editor.putBoolean("SP_BASEMENT", basement);
        editor.putInt("SP_BASEMENT_COUNT", basementCount);
        editor.putInt("SP_BASEMENT_PROGRESS", basementProgress);
        // Each duration is written right after its item's progress, matching the four items that
        // loadHousing reads a duration for.
        editor.putInt("SP_BASEMENT_DURATION", basementDuration);

        editor.putBoolean("SP_APARTMENT", apartment);
        editor.putInt("SP_APARTMENT_COUNT", apartmentCount);
        editor.putInt("SP_APARTMENT_PROGRESS", apartmentProgress);
        editor.putInt("SP_APARTMENT_DURATION", apartmentDuration);

        editor.putBoolean("SP_STUDIO", studio);
        editor.putInt("SP_STUDIO_COUNT", studioCount);
        editor.putInt("SP_STUDIO_PROGRESS", studioProgress);
        editor.putInt("SP_STUDIO_DURATION", studioDuration);

        editor.putBoolean("SP_HOUSE", house);
        editor.putInt("SP_HOUSE_COUNT", houseCount);
        editor.putInt("SP_HOUSE_PROGRESS", houseProgress);
        editor.putInt("SP_HOUSE_DURATION", houseDuration);

        editor.putBoolean("SP_APT", apt);
        editor.putInt("SP_APT_COUNT", aptCount);
        editor.putInt("SP_APT_PROGRESS", aptProgress);

        editor.putBoolean("SP_HOME", home);
        editor.putInt("SP_HOME_COUNT", homeCount);
        editor.putInt("SP_HOME_PROGRESS", homeProgress);

        editor.putBoolean("SP_CONDO", condo);
        editor.putInt("SP_CONDO_COUNT", condoCount);
        editor.putInt("SP_CONDO_PROGRESS", condoProgress);

        editor.putBoolean("SP_MANSION", mansion);
        editor.putInt("SP_MANSION_COUNT", mansionCount);
        editor.putInt("SP_MANSION_PROGRESS", mansionProgress);

        editor.apply();
    }

    public static void loadWeapons(Context context)
    {
        // Reads the thirteen weapon items, each as a flag plus count and progress, with defaults
        // of false and 0.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        knife = prefs.getBoolean("SP_KNIFE", false);
        knifeCount = prefs.getInt("SP_KNIFE_COUNT", 0);
        knifeProgress = prefs.getInt("SP_KNIFE_PROGRESS", 0);

        stunGun = prefs.getBoolean("SP_STUN_GUN", false);
        stunGunCount = prefs.getInt("SP_STUN_GUN_COUNT", 0);
        stunGunProgress = prefs.getInt("SP_STUN_GUN_PROGRESS", 0);

        club = prefs.getBoolean("SP_CLUB", false);
        clubCount = prefs.getInt("SP_CLUB_COUNT", 0);
        clubProgress = prefs.getInt("SP_CLUB_PROGRESS", 0);

        sword = prefs.getBoolean("SP_SWORD", false);
        swordCount = prefs.getInt("SP_SWORD_COUNT", 0);
        swordProgress = prefs.getInt("SP_SWORD_PROGRESS", 0);

        pistol = prefs.getBoolean("SP_PISTOL", false);
        pistolCount = prefs.getInt("SP_PISTOL_COUNT", 0);
        pistolProgress = prefs.getInt("SP_PISTOL_PROGRESS", 0);

        shotgun = prefs.getBoolean("SP_SHOTGUN", false);
        shotgunCount = prefs.getInt("SP_SHOTGUN_COUNT", 0);
        shotgunProgress = prefs.getInt("SP_SHOTGUN_PROGRESS", 0);

        grenades = prefs.getBoolean("SP_GRENADES", false);
        grenadesCount = prefs.getInt("SP_GRENADES_COUNT", 0);
        grenadesProgress = prefs.getInt("SP_GRENADES_PROGRESS", 0);

        ak12 = prefs.getBoolean("SP_AK12", false);
        ak12Count = prefs.getInt("SP_AK12_COUNT", 0);
        ak12Progress = prefs.getInt("SP_AK12_PROGRESS", 0);

        ar15 = prefs.getBoolean("SP_AR15", false);
        ar15Count = prefs.getInt("SP_AR15_COUNT", 0);
        ar15Progress = prefs.getInt("SP_AR15_PROGRESS", 0);

        dragunov = prefs.getBoolean("SP_DRAGUNOV", false);
        dragunovCount = prefs.getInt("SP_DRAGUNOV_COUNT", 0);
        dragunovProgress = prefs.getInt("SP_DRAGUNOV_PROGRESS", 0);

        // The stored key is "SP_50CAL" while the field is cal50. Saves are tied to the key text,
        // so only changing the key string would orphan existing data.
        cal50 = prefs.getBoolean("SP_50CAL", false);
        cal50Count = prefs.getInt("SP_50CAL_COUNT", 0);
        cal50Progress = prefs.getInt("SP_50CAL_PROGRESS", 0);

        nikeMissile = prefs.getBoolean("SP_NIKE_MISSILE", false);
        nikeMissileCount = prefs.getInt("SP_NIKE_MISSILE_COUNT", 0);
        nikeMissileProgress = prefs.getInt("SP_NIKE_MISSILE_PROGRESS", 0);

        tridentMissile = prefs.getBoolean("SP_TRIDENT_MISSILE", false);
        tridentMissileCount = prefs.getInt("SP_TRIDENT_MISSILE_COUNT", 0);
        tridentMissileProgress = prefs.getInt("SP_TRIDENT_MISSILE_PROGRESS", 0);
    }

    /**
     * Writes the thirteen weapon items back using the same keys as loadWeapons, touching no other
     * group.
     */
    public static void saveWeapons(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_KNIFE", knife);
        editor.putInt("SP_KNIFE_COUNT", knifeCount);
        editor.putInt("SP_KNIFE_PROGRESS", knifeProgress);

        editor.putBoolean("SP_STUN_GUN", stunGun);
        editor.putInt("SP_STUN_GUN_COUNT", stunGunCount);
        editor.putInt("SP_STUN_GUN_PROGRESS", stunGunProgress);

        editor.putBoolean("SP_CLUB", club);
        editor.putInt("SP_CLUB_COUNT", clubCount);
        editor.putInt("SP_CLUB_PROGRESS", clubProgress);

        editor.putBoolean("SP_SWORD", sword);
        editor.putInt("SP_SWORD_COUNT", swordCount);
        editor.putInt("SP_SWORD_PROGRESS", swordProgress);

        editor.putBoolean("SP_PISTOL", pistol);
        editor.putInt("SP_PISTOL_COUNT", pistolCount);
        editor.putInt("SP_PISTOL_PROGRESS", pistolProgress);

        editor.putBoolean("SP_SHOTGUN", shotgun);
        editor.putInt("SP_SHOTGUN_COUNT", shotgunCount);
        editor.putInt("SP_SHOTGUN_PROGRESS", shotgunProgress);

        editor.putBoolean("SP_GRENADES", grenades);
        editor.putInt("SP_GRENADES_COUNT", grenadesCount);
        editor.putInt("SP_GRENADES_PROGRESS", grenadesProgress);

        editor.putBoolean("SP_AK12", ak12);
        editor.putInt("SP_AK12_COUNT", ak12Count);
        editor.putInt("SP_AK12_PROGRESS", ak12Progress);

        editor.putBoolean("SP_AR15", ar15);
        editor.putInt("SP_AR15_COUNT", ar15Count);
        editor.putInt("SP_AR15_PROGRESS", ar15Progress);

        editor.putBoolean("SP_DRAGUNOV", dragunov);
        editor.putInt("SP_DRAGUNOV_COUNT", dragunovCount);
        editor.putInt("SP_DRAGUNOV_PROGRESS", dragunovProgress);

        editor.putBoolean("SP_50CAL", cal50);
        editor.putInt("SP_50CAL_COUNT", cal50Count);
        editor.putInt("SP_50CAL_PROGRESS", cal50Progress);

        editor.putBoolean("SP_NIKE_MISSILE", nikeMissile);
        editor.putInt("SP_NIKE_MISSILE_COUNT", nikeMissileCount);
        editor.putInt("SP_NIKE_MISSILE_PROGRESS", nikeMissileProgress);

        editor.putBoolean("SP_TRIDENT_MISSILE", tridentMissile);
        editor.putInt("SP_TRIDENT_MISSILE_COUNT", tridentMissileCount);
        editor.putInt("SP_TRIDENT_MISSILE_PROGRESS", tridentMissileProgress);

        editor.apply();
    }

    public static void loadCrimeSkills(Context context)
    {
        // Reads the eleven crime skill items, each as a flag plus count and progress, defaulting
        // to false and 0.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        lockpicking = prefs.getBoolean("SP_LOCKPICKING", false);
        lockpickingCount = prefs.getInt("SP_LOCKPICKING_COUNT", 0);
        lockpickingProgress = prefs.getInt("SP_LOCKPICKING_PROGRESS", 0);

        pickpocketing = prefs.getBoolean("SP_PICKPOCKETING", false);
        pickpocketingCount = prefs.getInt("SP_PICKPOCKETING_COUNT", 0);
        pickpocketingProgress = prefs.getInt("SP_PICKPOCKETING_PROGRESS", 0);

        // Keys in this group run words together, as in "SP_PETTYTHEFT" and "SP_MARTIALARTS",
        // unlike other groups; they must be copied exactly when referenced elsewhere.
        pettyTheft = prefs.getBoolean("SP_PETTYTHEFT", false);
        pettyTheftCount = prefs.getInt("SP_PETTYTHEFT_COUNT", 0);
        pettyTheftProgress = prefs.getInt("SP_PETTYTHEFT_PROGRESS", 0);

        martialArts = prefs.getBoolean("SP_MARTIALARTS", false);
        martialArtsCount = prefs.getInt("SP_MARTIALARTS_COUNT", 0);
        martialArtsProgress = prefs.getInt("SP_MARTIALARTS_PROGRESS", 0);

        marksman = prefs.getBoolean("SP_MARKSMAN", false);
        marksmanCount = prefs.getInt("SP_MARKSMAN_COUNT", 0);
        marksmanProgress = prefs.getInt("SP_MARKSMAN_PROGRESS", 0);

        safecracking = prefs.getBoolean("SP_SAFECRACKING", false);
        safecrackingCount = prefs.getInt("SP_SAFECRACKING_COUNT", 0);
        safecrackingProgress = prefs.getInt("SP_SAFECRACKING_PROGRESS", 0);

        armedCombat = prefs.getBoolean("SP_ARMEDCOMBAT", false);
        armedCombatCount = prefs.getInt("SP_ARMEDCOMBAT_COUNT", 0);
        armedCombatProgress = prefs.getInt("SP_ARMEDCOMBAT_PROGRESS", 0);

        hijacking = prefs.getBoolean("SP_HIJACKING", false);
        hijackingCount = prefs.getInt("SP_HIJACKING_COUNT", 0);
        hijackingProgress = prefs.getInt("SP_HIJACKING_PROGRESS", 0);

        mobster = prefs.getBoolean("SP_MOBSTER", false);
        mobsterCount = prefs.getInt("SP_MOBSTER_COUNT", 0);
        mobsterProgress = prefs.getInt("SP_MOBSTER_PROGRESS", 0);

        grandTheft = prefs.getBoolean("SP_GRANDTHEFT", false);
        grandTheftCount = prefs.getInt("SP_GRANDTHEFT_COUNT", 0);
        grandTheftProgress = prefs.getInt("SP_GRANDTHEFT_PROGRESS", 0);

        hitman = prefs.getBoolean("SP_HITMAN", false);
        hitmanCount = prefs.getInt("SP_HITMAN_COUNT", 0);
        hitmanProgress = prefs.getInt("SP_HITMAN_PROGRESS", 0);
    }

    /**
     * Writes the eleven crime skill items under the keys loadCrimeSkills reads, leaving the rest
     * of the file as it is.
     */
    public static void saveCrimeSkills(Context context)
    {
        // Writing data into shared preferences
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("SP_LOCKPICKING", lockpicking);
        editor.putInt("SP_LOCKPICKING_COUNT", lockpickingCount);
        editor.putInt("SP_LOCKPICKING_PROGRESS", lockpickingProgress);

        editor.putBoolean("SP_PICKPOCKETING", pickpocketing);
        editor.putInt("SP_PICKPOCKETING_COUNT", pickpocketingCount);
        editor.putInt("SP_PICKPOCKETING_PROGRESS", pickpocketingProgress);

        editor.putBoolean("SP_PETTYTHEFT", pettyTheft);
        editor.putInt("SP_PETTYTHEFT_COUNT", pettyTheftCount);
        editor.putInt("SP_PETTYTHEFT_PROGRESS", pettyTheftProgress);

        editor.putBoolean("SP_MARTIALARTS", martialArts);
        editor.putInt("SP_MARTIALARTS_COUNT", martialArtsCount);
        editor.putInt("SP_MARTIALARTS_PROGRESS", martialArtsProgress);

        editor.putBoolean("SP_MARKSMAN", marksman);
        editor.putInt("SP_MARKSMAN_COUNT", marksmanCount);
        editor.putInt("SP_MARKSMAN_PROGRESS", marksmanProgress);

        editor.putBoolean("SP_SAFECRACKING", safecracking);
        editor.putInt("SP_SAFECRACKING_COUNT", safecrackingCount);
        editor.putInt("SP_SAFECRACKING_PROGRESS", safecrackingProgress);

        editor.putBoolean("SP_ARMEDCOMBAT", armedCombat);
        editor.putInt("SP_ARMEDCOMBAT_COUNT", armedCombatCount);
        editor.putInt("SP_ARMEDCOMBAT_PROGRESS", armedCombatProgress);

        editor.putBoolean("SP_HIJACKING", hijacking);
        editor.putInt("SP_HIJACKING_COUNT", hijackingCount);
        editor.putInt("SP_HIJACKING_PROGRESS", hijackingProgress);

        editor.putBoolean("SP_MOBSTER", mobster);
        editor.putInt("SP_MOBSTER_COUNT", mobsterCount);
        editor.putInt("SP_MOBSTER_PROGRESS", mobsterProgress);

        editor.putBoolean("SP_GRANDTHEFT", grandTheft);
        editor.putInt("SP_GRANDTHEFT_COUNT", grandTheftCount);
        editor.putInt("SP_GRANDTHEFT_PROGRESS", grandTheftProgress);

        editor.putBoolean("SP_HITMAN", hitman);
        editor.putInt("SP_HITMAN_COUNT", hitmanCount);
        editor.putInt("SP_HITMAN_PROGRESS", hitmanProgress);

        // Queues the write in the background; the new values are visible to later loads in this
        // process immediately.
        editor.apply();
    }

    /// VARIABLES ========================================================================================

    public static boolean birthCert;
    /**
     * State for the documents group, filled by loadDocuments and persisted by saveDocuments. Until
     * a load runs, every flag is false and every number is 0 by Java defaults, which is the same
     * state a cleared save file produces.
     */
    public static int birthCertCount;
    public static int birthCertProgress;

    public static boolean idCard;
    public static int idCardCount;
    public static int idCardProgress;

    public static boolean vaccinationRecords;
    public static int vaccinationRecordsCount;
    public static int vaccinationRecordsProgress;

    public static boolean licence;
    public static int licenceCount;
    public static int licenceProgress;

    public static boolean atmCard;
    public static int atmCardCount;
    public static int atmCardProgress;

    public static boolean medicalRecords;
    public static int medicalRecordsCount;
    public static int medicalRecordsProgress;

    public static boolean passport;
    public static int passportCount;
    public static int passportProgress;

    public static boolean internationalVisa;
    public static int internationalVisaCount;
    public static int internationalVisaProgress;

    public static boolean businessCert;
    public static int businessCertCount;
    public static int businessCertProgress;

    public static boolean insurance;
    public static int insuranceCount;
    public static int insuranceProgress;

    public static boolean platinumCard;
    public static int platinumCardCount;
    public static int platinumCardProgress;

    public static boolean bonds;
    public static int bondsCount;
    public static int bondsProgress;

    public static boolean blackCard;
    public static int blackCardCount;
    public static int blackCardProgress;

    /**
     * Language and skill state, owned by loadLanguages and saveLanguages. Changes made here stay
     * in memory only until saveLanguages runs.
     */
    public static boolean english;
    public static int englishCount;
    public static int englishProgress;

    public static boolean math;
    public static int mathCount;
    public static int mathProgress;

    public static boolean masonry;
    public static int masonryCount;
    public static int masonryProgress;

    public static boolean spanish;
    public static int spanishCount;
    public static int spanishProgress;

    public static boolean french;
    public static int frenchCount;
    public static int frenchProgress;

    public static boolean carpentry;
    public static int carpentryCount;
    public static int carpentryProgress;

    public static boolean art;
    public static int artCount;
    public static int artProgress;

    public static boolean banking;
    public static int bankingCount;
    public static int bankingProgress;

    public static boolean science;
    public static int scienceCount;
    public static int scienceProgress;

    public static boolean mathematics;
    public static int mathematicsCount;
    public static int mathematicsProgress;

    /**
     * Vehicle state, read and written only through loadVehicles and saveVehicles in this class.
     */
    public static boolean barefoot;
    public static int barefootCount;
    public static int barefootProgress;

    public static boolean shoes;
    public static int shoesCount;
    public static int shoesProgress;

    public static boolean bicycle;
    public static int bicycleCount;
    public static int bicycleProgress;

    public static boolean motorcycle;
    public static int motorcycleCount;
    public static int motorcycleProgress;

    public static boolean car;
    public static int carCount;
    public static int carProgress;

    public static boolean van;
    public static int vanCount;
    public static int vanProgress;

    public static boolean truck;
    public static int truckCount;
    public static int truckProgress;

    public static boolean townCar;
    public static int townCarCount;
    public static int townCarProgress;

    public static boolean boat;
    public static int boatCount;
    public static int boatProgress;

    public static boolean helicopter;
    public static int helicopterCount;
    public static int helicopterProgress;

    /**
     * Household item state, read by loadHouseholdItems and written by saveHouseholdItems.
     */
    public static boolean bible;
    public static int bibleCount;
    public static int bibleProgress;

    public static boolean sponge;
    public static int spongeCount;
    public static int spongeProgress;

    public static boolean bucket;
    public static int bucketCount;
    public static int bucketProgress;

    public static boolean internet;
    public static int internetCount;
    public static int internetProgress;

    public static boolean scale;
    public static int scaleCount;
    public static int scaleProgress;

    public static boolean hammer;
    public static int hammerCount;
    public static int hammerProgress;

    public static boolean ladder;
    public static int ladderCount;
    public static int ladderProgress;

    public static boolean printer;
    public static int printerCount;
    public static int printerProgress;

    public static boolean smartphone;
    public static int smartphoneCount;
    public static int smartphoneProgress;

    public static boolean laptop;
    public static int laptopCount;
    public static int laptopProgress;

    public static boolean fridge;
    public static int fridgeCount;
    public static int fridgeProgress;

    public static boolean forklift;
    public static int forkliftCount;
    public static int forkliftProgress;

    /**
     * Housing state, handled by loadHousing and saveHousing. The fields keep their last values
     * after the death screen clears the file, until the next load.
     */
    public static boolean cardboardBox;
    public static int cardboardBoxCount;
    public static int cardboardBoxProgress;

    public static boolean basement;
    public static int basementCount;
    public static int basementProgress;
    /**
     * Of the housing items, only basement, apartment, studio and house have a duration field, and
     * only those four are saved with one.
     */
    public static int basementDuration;

    public static boolean apartment;
    public static int apartmentCount;
    public static int apartmentProgress;
    public static int apartmentDuration;

    public static boolean studio;
    public static int studioCount;
    public static int studioProgress;
    public static int studioDuration;

    public static boolean house;
    public static int houseCount;
    public static int houseProgress;
    public static int houseDuration;

    public static boolean apt;
    public static int aptCount;
    public static int aptProgress;

    public static boolean home;
    public static int homeCount;
    public static int homeProgress;

    public static boolean condo;
    public static int condoCount;
    public static int condoProgress;

    public static boolean mansion;
    public static int mansionCount;
    public static int mansionProgress;

    /**
     * Weapon state, read by loadWeapons and written by saveWeapons under keys whose spelling may
     * differ from these field names.
     */
    public static boolean knife;
    public static int knifeCount;
    public static int knifeProgress;

    public static boolean stunGun;
    public static int stunGunCount;
    public static int stunGunProgress;

    public static boolean club;
    public static int clubCount;
    public static int clubProgress;

    public static boolean sword;
    public static int swordCount;
    public static int swordProgress;

    public static boolean pistol;
    public static int pistolCount;
    public static int pistolProgress;

    public static boolean shotgun;
    public static int shotgunCount;
    public static int shotgunProgress;

    public static boolean grenades;
    public static int grenadesCount;
    public static int grenadesProgress;

    public static boolean ak12;
    public static int ak12Count;
    public static int ak12Progress;

    public static boolean ar15;
    public static int ar15Count;
    public static int ar15Progress;

    public static boolean dragunov;
    public static int dragunovCount;
    public static int dragunovProgress;

    public static boolean cal50;
    public static int cal50Count;
    public static int cal50Progress;

    public static boolean nikeMissile;
    public static int nikeMissileCount;
    public static int nikeMissileProgress;

    public static boolean tridentMissile;
    public static int tridentMissileCount;
    public static int tridentMissileProgress;

    /**
     * Crime skill state, the last group, handled by loadCrimeSkills and saveCrimeSkills with the
     * same flag, count and progress layout as the others.
     */
    public static boolean lockpicking;
    public static int lockpickingCount;
    public static int lockpickingProgress;

    public static boolean pickpocketing;
    public static int pickpocketingCount;
    public static int pickpocketingProgress;

    public static boolean pettyTheft;
    public static int pettyTheftCount;
    public static int pettyTheftProgress;

    public static boolean martialArts;
    public static int martialArtsCount;
    public static int martialArtsProgress;

    public static boolean marksman;
    public static int marksmanCount;
    public static int marksmanProgress;

    public static boolean safecracking;
    public static int safecrackingCount;
    public static int safecrackingProgress;

    public static boolean armedCombat;
    public static int armedCombatCount;
    public static int armedCombatProgress;

    public static boolean hijacking;
    public static int hijackingCount;
    public static int hijackingProgress;

    public static boolean mobster;
    public static int mobsterCount;
    public static int mobsterProgress;

    public static boolean grandTheft;
    public static int grandTheftCount;
    public static int grandTheftProgress;

    public static boolean hitman;
    public static int hitmanCount;
    public static int hitmanProgress;
}
