/*
 * Supplies the rows for an Android adapter view from two index-aligned lists, names and prices.
 * The row style depends on the viewType fixed at construction. Type 0 inflates list_type_a and
 * shows only a bold name and a formatted price. Type 1 and every other value inflate list_type_b,
 * which adds an ownership status image, a count and a progress bar; their state comes from static
 * GameUtils fields, chosen by exact match on the row's label. getView handles types 0 and 1 itself
 * and passes every other type to getStatusView. GameUtils is read only while a row is being bound,
 * so the screen shows new flags or progress only after the host rebinds, for example with
 * notifyDataSetChanged.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralladex.homeless2.R;

import java.util.List;

import pa.GameUtils;

/**
 * All state sits in public mutable fields, so outside code can swap names or prices at any time.
 * After such a swap the host must trigger a rebind before the adapter view sees the new size or
 * text.
 */
public class ItemAdapter extends BaseAdapter {

    /**
     * Row labels. getCount and getItem read only this list, so its size sets the row count. prices
     * must hold at least as many entries, or binding position p throws IndexOutOfBoundsException
     * from prices.get(p). For type 1 and above, each label is also the key matched against the
     * case labels in getView and getStatusView.
     */
    public List<String> names;
    /**
     * Price entries, aligned by index with names. Each entry goes through
     * GameUtils.formatCashSuffix before it is shown. The constructor takes raw List parameters, so
     * the compiler never checks what these elements really are.
     */
    public List<String> prices;
    /**
     * Built in the constructor from the application context. getView and getStatusView rebuild it
     * only if it has become null, which can happen because the field is public.
     */
    public LayoutInflater inflater;
    /**
     * Holds the application context, not the activity, so the adapter keeps no reference to the
     * activity. Views inflated through it use the application theme rather than any activity
     * theme. The same context feeds every GameUtils.loadTypeface call and any rebuild of the
     * inflater.
     */
    public Context context;
    /**
     * Fixed for the adapter's lifetime. 0 selects the simple list_type_a rows, 1 the skill and
     * document rows, and any other value the item rows in getStatusView. Because it never changes,
     * every view this adapter creates comes from one layout. Recycled views handed back to getView
     * therefore always match, and BaseAdapter's default of a single view type is enough.
     */
    public final int viewType;

    /**
     * All three branches of the switch do the same work, so type changes only later binding, not
     * construction. The lists are stored by reference, not copied, so later changes the caller
     * makes appear on the next rebind. activity must be non-null. Null lists are accepted here but
     * make getCount throw.
     */
    public ItemAdapter(Activity activity, List names, List prices, int type) {
        viewType = type;
        switch (viewType) {
            case 1:
                // context is assigned inside the argument to from(...), which sets the field and
                // uses it in one expression. The field must be set here because every later
                // loadTypeface call reads it.
                inflater = LayoutInflater.from(context = activity.getApplicationContext());
                this.names = names;
                this.prices = prices;
                break;
            case 2:
                inflater = LayoutInflater.from(context = activity.getApplicationContext());
                this.names = names;
                this.prices = prices;
                break;
            default:
                inflater = LayoutInflater.from(context = activity.getApplicationContext());
                this.names = names;
                this.prices = prices;
        }
    }




    /**
     * Returns names.size() for every viewType. names must be non-null here, otherwise this throws
     * NullPointerException, even though getView tests both lists before use. Example: three names
     * and three prices give three rows, at positions 0 to 2.
     */
    @Override
    public int getCount() {
        switch (viewType) {
            case 0:
                return names.size();
            case 1:
                return names.size();
            default:
                return names.size();
        }
    }

    /**
     * Returns the row's label string, never its price. AdapterView.getItemAtPosition hands callers
     * this value. position must lie in [0, getCount()), or names.get throws.
     */
    @Override
    public Object getItem(int position) {
        switch (viewType) {
            case 0:
                return names.get(position);
            case 1:
                return names.get(position);
            default:
                return names.get(position);
        }
    }

    /**
     * Uses the position itself as the id, so ids follow row order and shift when entries are
     * inserted or removed. This matches BaseAdapter's default report that ids are not stable.
     */
    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    /**
     * Binds one row. The viewType switch picks the layout and the binding rules. Types 0 and 1 are
     * bound here and leave the switch to the shared return; every other type returns
     * getStatusView's result directly. A non-null view is a recycled row built from the same
     * layout and is rebound in place. Every text and visibility the row depends on must therefore
     * be set again on each call, or the previous row's state shows through.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (viewType) {
            case 0:
                // This rebuild only runs if outside code has set the public inflater field to
                // null; otherwise the constructor's inflater is used.
                if (inflater == null) {
                    inflater = LayoutInflater.from(context);
                }

                if (view == null) {
                    // Passing parent with attachToRoot false lets the layout's root parameters be
                    // resolved against the parent. The adapter view attaches rows itself and
                    // expects them to be returned unattached.
                    view = inflater.inflate(R.layout.list_type_a, parent, false);
                }

                // The ids are looked up on every bind rather than cached in a holder, so each
                // findViewById runs again whenever a row is rebound while scrolling.
                TextView name = view.findViewById(R.id.item_name);
                TextView price = view.findViewById(R.id.item_price);

                // The typeface is applied again on every bind, recycled rows included. Both the
                // name and the price use the bold style here.
                name.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));
                price.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));

                // If either list is null, the row keeps whatever text its layout or its last
                // binding left instead of throwing. getCount has already needed names to be
                // non-null before this point is reached.
                if(names != null  &&  prices != null){
                    // String.valueOf turns a null label into the text "null" rather than failing.
                    name.setText(String.valueOf(names.get(position)));
                    // The price text comes only from GameUtils.formatCashSuffix applied to the
                    // entry at the same index as the label. Example: position 2 shows the
                    // formatted prices.get(2) beside names.get(2).
                    price.setText(GameUtils.formatCashSuffix(prices.get(position)));
                }
                break;
            // Type 1 rows use list_type_b, which adds a bottom area holding a progress bar, a
            // status image and a count.
            case 1:
                // Skill and document rows with ownership status and progress
                if (inflater == null) {
                    inflater = LayoutInflater.from(context);
                }

                // This is the same layout getStatusView uses. Since viewType is final, any view
                // recycled into this branch was also built by this branch.
                if (view == null) {
                    view = inflater.inflate(R.layout.list_type_b, parent, false);
                }

                TextView skillName = view.findViewById(R.id.text_name);
                TextView cost = view.findViewById(R.id.text_cost);

                // Label and cost are bold, like type 0 rows. The count below differs.
                skillName.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));
                cost.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));

                LinearLayout bottom = view.findViewById(R.id.layout_bottom);
                // The bottom area is hidden first. A recycled row whose label matches no case
                // below then shows no leftover bar, image or count from the row it last displayed.
                // Each matching case turns the area back on.
                bottom.setVisibility(View.GONE);

                // These three views sit inside the bottom area, so their own visibility matters
                // only once that area is VISIBLE.
                ProgressBar progress = view.findViewById(R.id.pb_progress);
                ImageView status = view.findViewById(R.id.image_status);
                TextView count = view.findViewById(R.id.text_count);

                // Count text is italic in these rows but bold in getStatusView rows.
                count.setTypeface(GameUtils.loadTypeface(context, Typeface.ITALIC));

                // The same null guard as type 0. With a null list, the bottom area stays hidden
                // because of the earlier GONE.
                if(names != null  &&  prices != null){
                    skillName.setText(String.valueOf(names.get(position)));
                    cost.setText(GameUtils.formatCashSuffix(prices.get(position)));

                    // A String switch matches exact, case-sensitive text, so a label that differs
                    // by case or spacing matches nothing and leaves the bottom area hidden. A null
                    // label throws NullPointerException here, after the name view has already been
                    // set to the text "null".
                    switch (names.get(position)) {
                        // Every case follows one pattern keyed by three GameUtils fields: a
                        // boolean owned flag, an int progress and an int count. When owned, the
                        // row shows the bar and the count and removes the status image. When not
                        // owned, it shows the status image, hides the count, and keeps the bar
                        // visible only if progress is above zero. Otherwise the bar is INVISIBLE
                        // rather than GONE, so the row keeps its layout. Example: businessCert
                        // false and businessCertProgress 0 give the status image only.
                        case "Business certificate":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.businessCert) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.businessCertProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Count text and progress are set after the visibility choice in both
                            // branches, so a hidden count already holds its current value.
                            // ProgressBar clamps the value into its range, so a progress above the
                            // bar's maximum shows as full.
                            count.setText(String.valueOf(GameUtils.businessCertCount));
                            progress.setProgress(GameUtils.businessCertProgress);
                        break;
                        // Reads hitman, hitmanProgress and hitmanCount. With hitman true and
                        // hitmanCount 3, the row shows the bar and the text "3". The status image
                        // is GONE, so it frees its space for the count.
                        case "Hitman":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.hitman) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.hitmanProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.hitmanCount));
                            progress.setProgress(GameUtils.hitmanProgress);
                        break;
                        // The label must be spelled "Driving licence" exactly, and the fields read
                        // are licence, licenceProgress and licenceCount. When licence is true the
                        // bar is shown even at progress 0, so an owned entry with licenceProgress
                        // 0 shows an empty bar.
                        case "Driving licence":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.licence) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.licenceProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.licenceCount));
                            progress.setProgress(GameUtils.licenceProgress);
                        break;
                        // Example: idCard false with idCardProgress 25 shows the status image and
                        // a bar at 25. The count stays hidden but still receives idCardCount as
                        // its text.
                        case "ID card":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.idCard) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.idCardProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.idCardCount));
                            progress.setProgress(GameUtils.idCardProgress);
                        break;
                        // Uses armedCombat, armedCombatProgress and armedCombatCount. A negative
                        // armedCombatProgress fails the above-zero test, so the bar is INVISIBLE,
                        // and setProgress clamps the value to the bar's minimum.
                        case "Armed combat":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.armedCombat) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.armedCombatProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.armedCombatCount));
                            progress.setProgress(GameUtils.armedCombatProgress);
                        break;
                        // The test is strictly greater than zero. An unowned entry with
                        // mobsterProgress 1 already makes the bar visible, while 0 keeps it
                        // INVISIBLE.
                        case "Mobster":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.mobster) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.mobsterProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.mobsterCount));
                            progress.setProgress(GameUtils.mobsterProgress);
                        break;
                        // The label carries the word "training" but the fields are just masonry,
                        // masonryProgress and masonryCount. Renaming either side means updating
                        // this mapping in step.
                        case "Masonry training":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.masonry) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.masonryProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.masonryCount));
                            progress.setProgress(GameUtils.masonryProgress);
                        break;
                        // Reads vaccinationRecords and its progress and count. An owned entry with
                        // progress 100 shows a full bar beside its count when the layout's maximum
                        // is 100.
                        case "Vaccination records":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.vaccinationRecords) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.vaccinationRecordsProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.vaccinationRecordsCount));
                            progress.setProgress(GameUtils.vaccinationRecordsProgress);
                        break;
                        // The last word of this label is written in capitals and must match
                        // exactly. The fields are internationalVisa, internationalVisaProgress and
                        // internationalVisaCount.
                        case "International VISA":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.internationalVisa) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.internationalVisaProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.internationalVisaCount));
                            progress.setProgress(GameUtils.internationalVisaProgress);
                        break;
                        // Reads lockpicking, lockpickingProgress and lockpickingCount. Once
                        // lockpicking is true the count is shown even when it is 0, giving the
                        // text "0".
                        case "Lockpicking":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.lockpicking) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.lockpickingProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.lockpickingCount));
                            progress.setProgress(GameUtils.lockpickingProgress);
                        break;
                        // Changing grandTheft, grandTheftProgress or grandTheftCount in GameUtils
                        // has no effect on screen until this row is bound again.
                        case "Grand theft":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.grandTheft) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.grandTheftProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.grandTheftCount));
                            progress.setProgress(GameUtils.grandTheftProgress);
                        break;
                        // The fields are science, scienceProgress and scienceCount, without the
                        // "Study" prefix the label carries.
                        case "Study science":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.science) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.scienceProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.scienceCount));
                            progress.setProgress(GameUtils.scienceProgress);
                        break;
                        // Reads the mathematics fields, which are separate from the math fields
                        // used for "Simple mathematics". Swapping them would put one entry's state
                        // on the other entry's row.
                        case "Complex mathematics":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.mathematics) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.mathematicsProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.mathematicsCount));
                            progress.setProgress(GameUtils.mathematicsProgress);
                        break;
                        // Example: hijacking false with hijackingProgress 60 shows the status
                        // image and a bar at 60. hijackingCount is written to the hidden count.
                        case "Hijacking":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.hijacking) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.hijackingProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.hijackingCount));
                            progress.setProgress(GameUtils.hijackingProgress);
                        break;
                        // The label has a space ("Safe cracking"), but the fields are named
                        // safecracking, safecrackingProgress and safecrackingCount with none.
                        case "Safe cracking":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.safecracking) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.safecrackingProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.safecrackingCount));
                            progress.setProgress(GameUtils.safecrackingProgress);
                        break;
                        // The lowercase "spanish" must match exactly. A label reading "Study
                        // Spanish" would match no case and leave the bottom area hidden.
                        case "Study spanish":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.spanish) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.spanishProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.spanishCount));
                            progress.setProgress(GameUtils.spanishProgress);
                        break;
                        // Reads insurance, insuranceProgress and insuranceCount. The price above
                        // the bottom area is set visible here too, as in every case of this
                        // switch.
                        case "Insurance policy":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.insurance) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.insuranceProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.insuranceCount));
                            progress.setProgress(GameUtils.insuranceProgress);
                        break;
                        // Example: french true with frenchCount 2 shows the bar at frenchProgress
                        // and the text "2", and removes the status image.
                        case "Study french":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.french) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.frenchProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.frenchCount));
                            progress.setProgress(GameUtils.frenchProgress);
                        break;
                        // Reads birthCert and its progress and count. These are separate from the
                        // businessCert fields matched in the first case, although both labels end
                        // in "certificate".
                        case "Birth certificate":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.birthCert) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.birthCertProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.birthCertCount));
                            progress.setProgress(GameUtils.birthCertProgress);
                        break;
                        // Example: art false with artProgress 10 shows the status image and a bar
                        // at 10. art false with artProgress 0 shows the image alone.
                        case "Study art":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.art) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.artProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.artCount));
                            progress.setProgress(GameUtils.artProgress);
                        break;
                        // String.valueOf prints the int count with no grouping, so a bondsCount of
                        // 1500 appears as "1500".
                        case "Bonds":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.bonds) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.bondsProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.bondsCount));
                            progress.setProgress(GameUtils.bondsProgress);
                        break;
                        // Reads blackCard, blackCardProgress and blackCardCount. The entry is
                        // separate from the platinum and automated-teller card rows further down.
                        case "Black card":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.blackCard) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.blackCardProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.blackCardCount));
                            progress.setProgress(GameUtils.blackCardProgress);
                        break;
                        // Reads marksman, marksmanProgress and marksmanCount. With marksman true,
                        // the status image goes GONE whatever the progress value is.
                        case "Marksman":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.marksman) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.marksmanProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.marksmanCount));
                            progress.setProgress(GameUtils.marksmanProgress);
                        break;
                        // Reads martialArts, martialArtsProgress and martialArtsCount. The label
                        // is two lowercase-led words, "Martial arts", and must match exactly.
                        case "Martial arts":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.martialArts) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.martialArtsProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.martialArtsCount));
                            progress.setProgress(GameUtils.martialArtsProgress);
                        break;
                        // Reads platinumCard and its progress and count. Progress above zero alone
                        // does not show the count; only the owned flag does.
                        case "Platinum card":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.platinumCard) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.platinumCardProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.platinumCardCount));
                            progress.setProgress(GameUtils.platinumCardProgress);
                        break;
                        // "ATM" is in capitals in the label. The fields are atmCard,
                        // atmCardProgress and atmCardCount.
                        case "ATM card":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.atmCard) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.atmCardProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.atmCardCount));
                            progress.setProgress(GameUtils.atmCardProgress);
                        break;
                        // The fields are banking, bankingProgress and bankingCount, again without
                        // the "Study" prefix.
                        case "Study banking":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.banking) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.bankingProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.bankingCount));
                            progress.setProgress(GameUtils.bankingProgress);
                        break;
                        // Example: passport false with passportProgress 0 leaves the bar
                        // INVISIBLE. Its space is kept, so the status image does not shift
                        // position.
                        case "Passport":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.passport) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.passportProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.passportCount));
                            progress.setProgress(GameUtils.passportProgress);
                        break;
                        // Reads medicalRecords and its progress and count. This is a separate
                        // entry from "Vaccination records", with its own fields.
                        case "Medical records":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.medicalRecords) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.medicalRecordsProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.medicalRecordsCount));
                            progress.setProgress(GameUtils.medicalRecordsProgress);
                        break;
                        // Reads pettyTheft, pettyTheftProgress and pettyTheftCount. These are
                        // distinct from the grandTheft fields.
                        case "Petty theft":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.pettyTheft) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.pettyTheftProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.pettyTheftCount));
                            progress.setProgress(GameUtils.pettyTheftProgress);
                        break;
                        // The label reads "Basic english" with a lowercase "e". The fields are
                        // english, englishProgress and englishCount.
                        case "Basic english":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.english) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.englishProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.englishCount));
                            progress.setProgress(GameUtils.englishProgress);
                        break;
                        // Reads the carpentry fields, while the label adds the word "training", as
                        // with masonry.
                        case "Carpentry training":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.carpentry) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.carpentryProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.carpentryCount));
                            progress.setProgress(GameUtils.carpentryProgress);
                        break;
                        // Reads pickpocketing, pickpocketingProgress and pickpocketingCount. The
                        // count and progress are applied after the visibility choice, as in every
                        // case.
                        case "Pickpocketing":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.pickpocketing) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.pickpocketingProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.pickpocketingCount));
                            progress.setProgress(GameUtils.pickpocketingProgress);
                        break;
                        // Reads the math fields, not the mathematics fields used by "Complex
                        // mathematics".
                        case "Simple mathematics":
                            cost.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                            if (GameUtils.math) {
                                progress.setVisibility(View.VISIBLE);
                                status.setVisibility(View.GONE);
                                count.setVisibility(View.VISIBLE);
                            } else {
                                status.setVisibility(View.VISIBLE);
                                count.setVisibility(View.GONE);
                                if (GameUtils.mathProgress > 0) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            }
                            count.setText(String.valueOf(GameUtils.mathCount));
                            progress.setProgress(GameUtils.mathProgress);
                        break;
                    }
                }
                // Type 1 rows leave the switch here and are returned by the shared return below.
                break;
            default:
                // Every viewType other than 0 or 1, including 2 and negative values, is bound by
                // getStatusView, and its result is returned directly.
                return getStatusView(position, view, parent);
        }

        // Only types 0 and 1 reach this point. When a recycled view was passed in, the same object
        // comes back.
        return view;
    }

    // Item rows with ownership status and progress
    private View getStatusView(int position, View view, ViewGroup parent) {
        // Binds item rows with the same layout and ownership pattern as type 1, except that the
        // count is bold. In addition, the Bible, Barefoot and Cardboard box entries use a fixed
        // bar value and can hide the price. The inflater is rebuilt only if the public field has
        // become null.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        if (view == null) {
        // The layout is list_type_b, like type 1. Since viewType is final, views recycled here
        // were built here.
        view = inflater.inflate(R.layout.list_type_b, parent, false);
        }

        TextView name = view.findViewById(R.id.text_name);
        TextView price = view.findViewById(R.id.text_cost);

        name.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));
        price.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));

        LinearLayout bottom = view.findViewById(R.id.layout_bottom);
        // Rows start with the bottom area hidden, and only labels listed in the switch below show
        // it again.
        bottom.setVisibility(View.GONE);

        ProgressBar progress = view.findViewById(R.id.pb_progress);
        ImageView status = view.findViewById(R.id.image_status);
        TextView count = view.findViewById(R.id.text_count);

        // Count text is bold here, unlike the italic count in type 1 rows.
        count.setTypeface(GameUtils.loadTypeface(context, Typeface.BOLD));

        // The same null guard as in getView. With a null list, the name and price keep their
        // earlier text and the bottom area stays hidden.
        if(names != null  &&  prices != null){
            name.setText(String.valueOf(names.get(position)));
            price.setText(GameUtils.formatCashSuffix(prices.get(position)));

            // An exact, case-sensitive String match. A null label throws NullPointerException
            // after the name view has been set to "null".
            switch (names.get(position)) {
                // Ordinary cases set the price VISIBLE. This matters in this switch because the
                // Bible, Barefoot and Cardboard box cases can leave a recycled row's price
                // INVISIBLE. The rest follows the owned, progress and count pattern, using hammer,
                // hammerProgress and hammerCount.
                case "Hammer":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.hammer) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.hammerProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.hammerCount));
                    progress.setProgress(GameUtils.hammerProgress);
                break;
                // Example: ladder false with ladderProgress 30 shows the status image and a bar at
                // 30. ladderCount is written to the hidden count.
                case "Ladder":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.ladder) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.ladderProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.ladderCount));
                    progress.setProgress(GameUtils.ladderProgress);
                break;
                // Reads sponge, spongeProgress and spongeCount. When owned, the bar stays visible
                // whatever spongeProgress is.
                case "Sponge":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.sponge) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.spongeProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.spongeCount));
                    progress.setProgress(GameUtils.spongeProgress);
                break;
                // Example: laptop true with laptopCount 1 shows the text "1" beside a bar at
                // laptopProgress, with the status image GONE.
                case "Laptop":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.laptop) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.laptopProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.laptopCount));
                    progress.setProgress(GameUtils.laptopProgress);
                break;
                // Reads fridge, fridgeProgress and fridgeCount. Unowned with fridgeProgress 0
                // shows only the status image in the bottom area.
                case "Fridge":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.fridge) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.fridgeProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.fridgeCount));
                    progress.setProgress(GameUtils.fridgeProgress);
                break;
                // Reads printer, printerProgress and printerCount. ProgressBar clamps
                // printerProgress, so an out-of-range value shows as empty or full rather than
                // failing.
                case "Printer":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.printer) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.printerProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.printerCount));
                    progress.setProgress(GameUtils.printerProgress);
                break;
                // The label has a space ("Stun gun"), while the fields are stunGun,
                // stunGunProgress and stunGunCount.
                case "Stun gun":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.stunGun) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.stunGunProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.stunGunCount));
                    progress.setProgress(GameUtils.stunGunProgress);
                break;
                // Unlike the ordinary cases, this one reads no progress field. When owned, the
                // price is INVISIBLE (keeping its space), the bar is fixed at 100 and bibleCount
                // is shown. When not owned, the price is shown, the status image is shown, the bar
                // is hidden and the count is set to "0" with progress 0. Example: bible true with
                // bibleCount 2 shows "2" beside a bar at 100.
                case "Bible":
                    if (GameUtils.bible) {
                        price.setVisibility(View.INVISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                        count.setText(String.valueOf(GameUtils.bibleCount));
                        progress.setProgress(100);
                    } else {
                        price.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        count.setText(String.valueOf(0));
                        progress.setProgress(0);
                    }
                break;
                // The same fixed pattern as the case above. Only the owned branch reads
                // barefootCount. The unowned branch writes "0" and progress 0, so a recycled row
                // that was owned keeps no stale count or bar value.
                case "Barefoot":
                    if (GameUtils.barefoot) {
                        price.setVisibility(View.INVISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                        count.setText(String.valueOf(GameUtils.barefootCount));
                        progress.setProgress(100);
                    } else {
                        price.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        count.setText(String.valueOf(0));
                        progress.setProgress(0);
                    }
                break;
                // Back to the ordinary pattern, reading shoes, shoesProgress and shoesCount, with
                // the price set visible.
                case "Shoes":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.shoes) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.shoesProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.shoesCount));
                    progress.setProgress(GameUtils.shoesProgress);
                break;
                // The fixed pattern again. When cardboardBox is true, setProgress(100) clamps to
                // the bar's maximum if the layout sets a smaller one, so the bar reads as full
                // either way.
                case "Cardboard box":
                    if (GameUtils.cardboardBox) {
                        price.setVisibility(View.INVISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                        count.setText(String.valueOf(GameUtils.cardboardBoxCount));
                        progress.setProgress(100);
                    } else {
                        price.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        count.setText(String.valueOf(0));
                        progress.setProgress(0);
                    }
                break;
                // Reads scale, scaleProgress and scaleCount. Unowned with scaleProgress 5 shows
                // the status image and a bar at 5.
                case "Scale":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.scale) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.scaleProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.scaleCount));
                    progress.setProgress(GameUtils.scaleProgress);
                break;
                // Reads knife, knifeProgress and knifeCount. An owned knife with knifeCount 0
                // shows "0" beside the bar.
                case "Knife":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.knife) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.knifeProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.knifeCount));
                    progress.setProgress(GameUtils.knifeProgress);
                break;
                // Reads club, clubProgress and clubCount. When club is false the count view is
                // GONE, but its text is still updated.
                case "Club":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.club) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.clubProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.clubCount));
                    progress.setProgress(GameUtils.clubProgress);
                break;
                // Reads sword, swordProgress and swordCount. A negative swordProgress fails the
                // above-zero test and leaves the bar INVISIBLE.
                case "Sword":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.sword) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.swordProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.swordCount));
                    progress.setProgress(GameUtils.swordProgress);
                break;
                // Example: pistol false with pistolProgress 50 shows the status image and a bar at
                // 50. Setting pistol true would instead show pistolCount and remove the image.
                case "Pistol":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.pistol) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.pistolProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.pistolCount));
                    progress.setProgress(GameUtils.pistolProgress);
                break;
                // Reads shotgun, shotgunProgress and shotgunCount, and sets the price visible as
                // every ordinary case does.
                case "Shotgun":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.shotgun) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.shotgunProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.shotgunCount));
                    progress.setProgress(GameUtils.shotgunProgress);
                break;
                // The label starts with the digits "50" and must match exactly. The fields are
                // cal50, cal50Progress and cal50Count.
                case "50 Caliber rifle":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.cal50) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.cal50Progress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.cal50Count));
                    progress.setProgress(GameUtils.cal50Progress);
                break;
                // The label contains a hyphen and a number that must match exactly. The case reads
                // its own owned flag, progress and count fields, following the ordinary pattern.
                case "AK-12":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.ak12) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.ak12Progress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.ak12Count));
                    progress.setProgress(GameUtils.ak12Progress);
                break;
                // Another hyphenated label. Its flag, progress and count fields are separate from
                // those of the case above, so the two rows never share state.
                case "AR-15":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.ar15) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.ar15Progress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.ar15Count));
                    progress.setProgress(GameUtils.ar15Progress);
                break;
                // Reads this entry's own flag, progress and count fields. Unowned with zero
                // progress shows only the status image.
                case "Dragunov rifle":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.dragunov) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.dragunovProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.dragunovCount));
                    progress.setProgress(GameUtils.dragunovProgress);
                break;
                // Reads grenades, grenadesProgress and grenadesCount. The count is shown only once
                // the grenades flag is true.
                case "Grenades":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.grenades) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.grenadesProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.grenadesCount));
                    progress.setProgress(GameUtils.grenadesProgress);
                break;
                // Example: motorcycle true with motorcycleCount 4 shows "4" beside a bar at
                // motorcycleProgress, with no status image.
                case "Motorcycle":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.motorcycle) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.motorcycleProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.motorcycleCount));
                    progress.setProgress(GameUtils.motorcycleProgress);
                break;
                // Reads bucket, bucketProgress and bucketCount. Unowned with bucketProgress above
                // zero shows both the status image and the bar.
                case "Bucket":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.bucket) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.bucketProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.bucketCount));
                    progress.setProgress(GameUtils.bucketProgress);
                break;
                // Reads smartphone, smartphoneProgress and smartphoneCount. A smartphoneProgress
                // of 0 while owned gives a visible but empty bar.
                case "Smartphone":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.smartphone) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.smartphoneProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.smartphoneCount));
                    progress.setProgress(GameUtils.smartphoneProgress);
                break;
                // Reads bicycle, bicycleProgress and bicycleCount. These are separate from the
                // motorcycle fields above.
                case "Bicycle":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.bicycle) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.bicycleProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.bicycleCount));
                    progress.setProgress(GameUtils.bicycleProgress);
                break;
                // Reads internet, internetProgress and internetCount. The row shows nothing in its
                // bottom area if the label arrives with different capitals.
                case "Internet":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.internet) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.internetProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.internetCount));
                    progress.setProgress(GameUtils.internetProgress);
                break;
                // The label reads "Rent studio", while the fields are studio, studioProgress and
                // studioCount, without the verb.
                case "Rent studio":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.studio) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.studioProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.studioCount));
                    progress.setProgress(GameUtils.studioProgress);
                break;
                // "Rent apartment" reads the apartment fields. "Buy apartment" further down reads
                // the separate apt fields, so the two rows track independent state.
                case "Rent apartment":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.apartment) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.apartmentProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.apartmentCount));
                    progress.setProgress(GameUtils.apartmentProgress);
                break;
                // "Rent basement" maps to basement, basementProgress and basementCount.
                case "Rent basement":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.basement) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.basementProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.basementCount));
                    progress.setProgress(GameUtils.basementProgress);
                break;
                // "Rent house" reads the house fields. These are distinct from the home fields
                // read by "Buy home".
                case "Rent house":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.house) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.houseProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.houseCount));
                    progress.setProgress(GameUtils.houseProgress);
                break;
                // "Buy apartment" reads apt, aptProgress and aptCount, not the apartment fields
                // used by "Rent apartment".
                case "Buy apartment":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.apt) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.aptProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.aptCount));
                    progress.setProgress(GameUtils.aptProgress);
                break;
                // "Buy condo" reads condo, condoProgress and condoCount. Unowned with
                // condoProgress 0 shows the status image alone.
                case "Buy condo":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.condo) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.condoProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.condoCount));
                    progress.setProgress(GameUtils.condoProgress);
                break;
                // "Buy home" reads home, homeProgress and homeCount, separate from the house
                // fields of the rental case.
                case "Buy home":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.home) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.homeProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.homeCount));
                    progress.setProgress(GameUtils.homeProgress);
                break;
                // "Buy mansion" reads mansion, mansionProgress and mansionCount. When owned, the
                // count replaces the status image.
                case "Buy mansion":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.mansion) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.mansionProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.mansionCount));
                    progress.setProgress(GameUtils.mansionProgress);
                break;
                // Reads truck, truckProgress and truckCount. Example: truck false with
                // truckProgress 80 shows the image and a bar at 80.
                case "Truck":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.truck) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.truckProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.truckCount));
                    progress.setProgress(GameUtils.truckProgress);
                break;
                // Reads van, vanProgress and vanCount, with the same owned, progress and count
                // rules as the other vehicle rows.
                case "Van":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.van) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.vanProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.vanCount));
                    progress.setProgress(GameUtils.vanProgress);
                break;
                // The label reads "Town car", and the fields are townCar, townCarProgress and
                // townCarCount. These are separate from the "Car" case that follows.
                case "Town car":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.townCar) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.townCarProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.townCarCount));
                    progress.setProgress(GameUtils.townCarProgress);
                break;
                // Reads car, carProgress and carCount. The match is exact, so "Town car" never
                // lands here.
                case "Car":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.car) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.carProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.carCount));
                    progress.setProgress(GameUtils.carProgress);
                break;
                // The label is built from three string literals joined with +. As a constant
                // expression it is folded at compile time, so it is a valid case label and matches
                // only the joined text exactly.
                case "Tr" + "ident m" + "issile":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.tridentMissile) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.tridentMissileProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.tridentMissileCount));
                    progress.setProgress(GameUtils.tridentMissileProgress);
                break;
                // Reads forklift, forkliftProgress and forkliftCount. The bar's visibility when
                // unowned depends only on whether forkliftProgress is above zero.
                case "Forklift":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.forklift) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.forkliftProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.forkliftCount));
                    progress.setProgress(GameUtils.forkliftProgress);
                break;
                // Reads helicopter, helicopterProgress and helicopterCount. Owned with
                // helicopterCount 1 shows "1" beside the bar.
                case "Helicopter":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.helicopter) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.helicopterProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.helicopterCount));
                    progress.setProgress(GameUtils.helicopterProgress);
                break;
                // Reads boat, boatProgress and boatCount. Unowned with boatProgress 0 keeps the
                // bar's space through INVISIBLE.
                case "Boat":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.boat) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.boatProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.boatCount));
                    progress.setProgress(GameUtils.boatProgress);
                break;
                // The last label in the switch. It reads its own flag, progress and count fields
                // by the ordinary pattern, and any label not matched above leaves the bottom area
                // hidden.
                case "Nike missile":
                    price.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    if (GameUtils.nikeMissile) {
                        progress.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        count.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.VISIBLE);
                        count.setVisibility(View.GONE);
                        if (GameUtils.nikeMissileProgress > 0) {
                            progress.setVisibility(View.VISIBLE);
                        } else {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }
                    count.setText(String.valueOf(GameUtils.nikeMissileCount));
                    progress.setProgress(GameUtils.nikeMissileProgress);
                break;
            }
        }

        // Returns the bound row. A recycled view comes back as the same object, now holding this
        // row's data.
        return view;
    }
}
