/*
 * Handles a tap on a list row in eleven game screens, each tied to the listener by one constructor
 * that records which screen it got. onItemClick dispatches on that choice. The two job screens
 * hand the row's strings to the screen's own method. The other screens read a price from the row
 * text, test the player's cash, then change health, hunger, days, cash and static GameUtils item
 * fields before refreshing the screen's texts and bars. After a purchase, or after every tap on
 * most screens, health or hunger at zero or below replaces the Player, shows a death screen and
 * finishes the activity.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.earn.CriminalJobsActivity;
import com.ralladex.homeless2.activities.game.earn.JobsActivity;
import com.ralladex.homeless2.activities.game.home.HealthActivity;
import com.ralladex.homeless2.activities.game.home.HungerActivity;
import com.ralladex.homeless2.activities.game.learn.CriminalSkillsActivity;
import com.ralladex.homeless2.activities.game.learn.DocumentsActivity;
import com.ralladex.homeless2.activities.game.learn.EducationActivity;
import com.ralladex.homeless2.activities.game.shop.LodgingActivity;
import com.ralladex.homeless2.activities.game.shop.ToolsActivity;
import com.ralladex.homeless2.activities.game.shop.TransportActivity;
import com.ralladex.homeless2.activities.game.shop.WeaponsActivity;

import model.Player;
import pa.GameUtils;
import text.FractionFormatter;

/**
 * One instance serves one screen: the constructor called fixes kind and stores the screen, and
 * onItemClick later casts activity back to that screen's class. Item flags, progress values and
 * counts are kept in static GameUtils fields rather than in the listener, so they outlast both the
 * listener and the screen it was built for. The player's own stats live in the screen's user field
 * and are read and written through it on every tap.
 */
public final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Branch selector for onItemClick, set once by the constructor overload: 0 criminal jobs, 1
     * jobs, 2 health, 3 hunger, 4 criminal skills, 5 documents, 6 education, 7 lodging, 8 tools, 9
     * transport, 10 weapons. Because it is final it cannot drift away from the type stored in
     * activity, and the cast in each branch relies on that pairing.
     */
    public final int kind;
    /**
     * Held as Object so a single field fits every screen type; each branch casts it to the class
     * that matches kind. A cast to any other class would fail at run time, so kind and activity
     * must always be set together, as each constructor does.
     */
    public final Object activity;

    /**
     * Java picks the overload from the static type of the argument, so passing a
     * CriminalJobsActivity lands here and fixes kind 0 for the listener's whole life.
     */
    public ActivityItemClickListener(CriminalJobsActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    /**
     * Kind 1 routes taps to the job list, whose work is done by the screen's applyJob method.
     */
    public ActivityItemClickListener(JobsActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    /**
     * Kind 2 selects the inline health branch, which either pays the full price or changes
     * nothing, then raises health and lowers hunger.
     */
    public ActivityItemClickListener(HealthActivity activity) {
        this.kind = 2;
        this.activity = activity;
    }

    /**
     * Kind 3 selects the inline hunger branch, the mirror of kind 2: paid rows raise hunger and
     * lower health.
     */
    public ActivityItemClickListener(HungerActivity activity) {
        this.kind = 3;
        this.activity = activity;
    }

    /**
     * Kind 4 selects the inline criminal-skills branch, the only inline branch that also accepts a
     * payment of one tenth of the price.
     */
    public ActivityItemClickListener(CriminalSkillsActivity activity) {
        this.kind = 4;
        this.activity = activity;
    }

    /**
     * Kind 5 is forwarded to handleDocumentClick.
     */
    public ActivityItemClickListener(DocumentsActivity activity) {
        this.kind = 5;
        this.activity = activity;
    }

    /**
     * Kind 6 is forwarded to handleEducationClick, which also writes an achievement flag to shared
     * preferences.
     */
    public ActivityItemClickListener(EducationActivity activity) {
        this.kind = 6;
        this.activity = activity;
    }

    /**
     * Kind 7 goes to handleLodgingClick, one of the three handlers that accept a row priced FREE.
     */
    public ActivityItemClickListener(LodgingActivity activity) {
        this.kind = 7;
        this.activity = activity;
    }

    /**
     * Kind 8 goes to handleToolsClick, which also has a FREE row.
     */
    public ActivityItemClickListener(ToolsActivity activity) {
        this.kind = 8;
        this.activity = activity;
    }

    /**
     * Kind 9 goes to handleTransportClick, which records two achievement flags after each tap.
     */
    public ActivityItemClickListener(TransportActivity activity) {
        this.kind = 9;
        this.activity = activity;
    }

    /**
     * Kind 10 has no case label of its own; it reaches handleWeaponsClick through the default
     * branch of onItemClick.
     */
    public ActivityItemClickListener(WeaponsActivity activity) {
        this.kind = 10;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                CriminalJobsActivity criminalJobsActivity = (CriminalJobsActivity) activity;
                // Both strings come from the same row index: the description entry and the name
                // entry.
                String durationWithCost = criminalJobsActivity.jobDescriptions.get(position);
                String jobName = criminalJobsActivity.jobNames.get(position);
                // Criminal jobs do no price parsing and no stat change in this listener;
                // attemptJob receives both strings and does the work on the screen side.
                criminalJobsActivity.attemptJob(durationWithCost, jobName);
                return;
            case 1:
                JobsActivity jobsActivity = (JobsActivity) activity;
                // Same pattern as criminal jobs: the row's detail string and its name are handed
                // to applyJob unchanged, and this listener changes no state itself.
                String period = jobsActivity.jobDetails.get(position);
                String title = jobsActivity.jobNames.get(position);
                jobsActivity.applyJob(period, title);
                return;
            case 2:
                HealthActivity healthActivity = (HealthActivity) activity;
                // descriptions holds the price text and titles the name that picks the effect in
                // the switch below.
                String descr = healthActivity.descriptions.get(position);
                String actName = healthActivity.titles.get(position);
                // All dollar signs and all spaces are stripped before parsing, so a row such as "$
                // 1 250" becomes "1250". Anything else left in the text, such as a letter or a
                // comma, makes Long.parseLong throw NumberFormatException; this branch has no FREE
                // check.
                String costClean = descr.replace("$", "").replace(" ", "");
                // Stats are copied into locals, changed there, and written back to user only after
                // the views are updated, so user keeps its old values if anything before the
                // write-back throws.
                long cash = healthActivity.user.cash;
                long bank = healthActivity.user.bank;
                int days = healthActivity.user.days;
                int health = healthActivity.user.health;
                int hunger = healthActivity.user.hunger;
                // Only cash pays here: unlike the other purchase screens there is no
                // tenth-of-price partial path. The same text is parsed for the test and for the
                // deduction, so both use one amount. Example: cash 300 and price 250 pass and
                // leave cash at 50.
                if (cash >= Long.parseLong(costClean)) {
                    // The day count advances only on a paid tap; the toast branches further down
                    // change nothing at all.
                    days++;
                    cash -= Long.parseLong(costClean);
                    // Each known title adds a fixed amount of health and takes a fixed amount of
                    // hunger; the price has already been taken, whichever case runs. For example
                    // the Sleep row turns health 100 and hunger 50 into 104 and 48.
                    switch (actName) {
                        case "Paracetamol 500mg":
                            health += 10;
                            hunger -= 4;
                            break;
                        case "Sleep":
                            health += 4;
                            hunger -= 2;
                            break;
                        case "Exercise":
                            health += 7;
                            hunger -= 3;
                            break;
                        case "Doctor consultation":
                            health += 25;
                            hunger -= 9;
                            break;
                        case "Clinic":
                            health += 13;
                            hunger -= 5;
                            break;
                        case "Polyclinic":
                            health += 16;
                            hunger -= 6;
                            break;
                        case "Hospital with Dr. Phil":
                            health += 31;
                            hunger -= 11;
                            break;
                        case "Hospital":
                            health += 28;
                            hunger -= 10;
                            break;
                        case "Nurse visit":
                            health += 19;
                            hunger -= 7;
                            break;
                        case "Therapist visit":
                            health += 22;
                            hunger -= 8;
                            break;
                        // A title matching no case still pays the price and advances the day but
                        // changes neither stat; it shows the screen's interstitial ad when one is
                        // loaded and otherwise logs an error under the screen's tag.
                        default:
                            if (healthActivity.interstitialAd != null) {
                                healthActivity.interstitialAd.show(healthActivity);
                            } else {
                                Log.e(healthActivity.tag, "Interstitial Ad wasn't ready yet.");
                            }
                            break;
                    }
                    // Health is clamped to 300, the maximum the texts display: health 295 plus 10
                    // becomes 300, not 305. Hunger is not clamped in this branch.
                    if (health >= 300) {
                        health = 300;
                    }
                    // The texts show the raw value over 300, so a hunger of 48 reads "48/300";
                    // nothing here keeps values from going below zero before display.
                    String displayHun = "" + hunger + "/300";
                    String displayHP = "" + health + "/300";
                    healthActivity.hungerText.setText(displayHun);
                    healthActivity.healthText.setText(displayHP);
                    // Cash is turned into a String and passed through GameUtils.formatCashPrefix
                    // before being shown.
                    healthActivity.cashText.setText(GameUtils.formatCashPrefix(String.valueOf(cash)));
                    // The bars receive the same values the texts show, after the health clamp
                    // above.
                    healthActivity.healthBar.setProgress(health);
                    healthActivity.hungerBar.setProgress(hunger);
                    // The four locals go back into user before the death test, which itself reads
                    // the locals rather than user.
                    healthActivity.user.health = health;
                    healthActivity.user.hunger = hunger;
                    healthActivity.user.days = days;
                    healthActivity.user.cash = cash;
                    // Death check
                    if (health <= 0) {
                        // The null assignment is replaced on the next line by a fresh Player built
                        // from getString(text_name), so the screen's user field no longer refers
                        // to the old Player.
                        healthActivity.user = null;
                        healthActivity.user = new Player(healthActivity.getString(R.string.text_name));
                        // showDeathScreen receives the application context and the death reason
                        // text; finish() then closes this screen.
                        GameUtils.showDeathScreen(healthActivity.getApplicationContext(), healthActivity.getString(R.string.death_health));
                        healthActivity.finish();
                    } else if (hunger <= 0) {
                        healthActivity.user = null;
                        healthActivity.user = new Player(healthActivity.getString(R.string.text_name));
                        GameUtils.showDeathScreen(healthActivity.getApplicationContext(), healthActivity.getString(R.string.death_hunger));
                        healthActivity.finish();
                    }
                    // saveUser runs after the death check, so on a death it runs with the fresh
                    // Player assigned above rather than with the one that died.
                    healthActivity.saveUser();
                } else if (bank >= Long.parseLong(costClean)) {
                    GameUtils.showToast(healthActivity, Toast.LENGTH_LONG, 2, healthActivity.getString(R.string.toast_bank));
                } else {
                    GameUtils.showToast(healthActivity, Toast.LENGTH_LONG, 1, healthActivity.getString(R.string.toast_cash));
                }
                return;
            case 3:
                // Same flow as the health branch with the roles swapped: every known row raises
                // hunger and lowers health.
                HungerActivity hungerActivity = (HungerActivity) activity;
                String descrip = hungerActivity.descriptions.get(position);
                String activiyName = hungerActivity.titles.get(position);
                // costClea and caz follow the same stripping and cash-only rule as the health
                // branch; a price text holding anything but digits after $ and spaces are removed
                // fails in Long.parseLong.
                String costClea = descrip.replace("$", "").replace(" ", "");
                long caz = hungerActivity.user.cash;
                long bank2 = hungerActivity.user.bank;
                int day = hungerActivity.user.days;
                int healt = hungerActivity.user.health;
                int hung = hungerActivity.user.hunger;
                // Payment and the day increment come before the switch, so an unknown activiyName
                // still costs money and a day. Example: cash 40 and price 25 leave caz at 15 and
                // day one higher.
                if (caz >= Long.parseLong(costClea)) {
                    day++;
                    caz -= Long.parseLong(costClea);
                    // Each row's hunger gain is four times its health loss, from 4 and 1 up to 40
                    // and 10; for example Eat pastry turns health 100 and hunger 50 into 97 and
                    // 62.
                    switch (activiyName) {
                        case "Eat in restaurant":
                            healt -= 9;
                            hung += 36;
                            break;
                        case "Eat pastry":
                            healt -= 3;
                            hung += 12;
                            break;
                        case "Eat hotdog":
                            healt -= 4;
                            hung += 16;
                            break;
                        case "Eat from garbage":
                            healt -= 1;
                            hung += 4;
                            break;
                        case "Supermarket groceries":
                            healt -= 7;
                            hung += 28;
                            break;
                        case "Eat chicken sandwich":
                            healt -= 5;
                            hung += 20;
                            break;
                        case "Eat fastfood":
                            healt -= 6;
                            hung += 24;
                            break;
                        case "Eat in 5* hotel":
                            healt -= 8;
                            hung += 32;
                            break;
                        case "Eat from private chef":
                            healt -= 10;
                            hung += 40;
                            break;
                        case "Eat apple":
                            healt -= 2;
                            hung += 8;
                            break;
                        // Unmatched names change no stat but have already paid; the interstitial
                        // ad is shown when loaded, otherwise an error is logged.
                        default:
                            if (hungerActivity.interstitialAd != null) {
                                hungerActivity.interstitialAd.show(hungerActivity);
                            } else {
                                Log.e(hungerActivity.tag, "Interstitial Ad wasn't ready yet.");
                            }
                            break;
                    }
                    // Hunger is clamped to 300 here; health, which only falls in this branch, is
                    // not clamped.
                    if (hung >= 300) {
                        hung = 300;
                    }
                    // Built inline as the value followed by "/300"; the handlers further down
                    // build the same shape through formatter classes.
                    String displayHun = "" + hung + "/300";
                    String displayHP = "" + healt + "/300";
                    hungerActivity.hungerText.setText(displayHun);
                    hungerActivity.healthText.setText(displayHP);
                    // Cash is displayed through GameUtils.formatCashPrefix, the same as in the
                    // health branch.
                    hungerActivity.cashText.setText(GameUtils.formatCashPrefix(String.valueOf(caz)));
                    hungerActivity.healthBar.setProgress(healt);
                    hungerActivity.hungerBar.setProgress(hung);
                    // The locals go back into user before the death test reads them.
                    hungerActivity.user.health = healt;
                    hungerActivity.user.hunger = hung;
                    hungerActivity.user.days = day;
                    hungerActivity.user.cash = caz;
                    // Death check
                    if (healt <= 0) {
                        hungerActivity.user = null;
                        hungerActivity.user = new Player(hungerActivity.getString(R.string.text_name));
                        GameUtils.showDeathScreen(hungerActivity.getApplicationContext(), hungerActivity.getString(R.string.death_health));
                        hungerActivity.finish();
                    } else if (hung <= 0) {
                        hungerActivity.user = null;
                        hungerActivity.user = new Player(hungerActivity.getString(R.string.text_name));
                        GameUtils.showDeathScreen(hungerActivity.getApplicationContext(), hungerActivity.getString(R.string.death_hunger));
                        hungerActivity.finish();
                    }
                    // As in the health branch, saving happens after the possible Player swap.
                    hungerActivity.saveUser();
                } else if (bank2 >= Long.parseLong(costClea)) {
                    GameUtils.showToast(hungerActivity, Toast.LENGTH_LONG, 2, hungerActivity.getString(R.string.toast_bank));
                } else {
                    GameUtils.showToast(hungerActivity, Toast.LENGTH_LONG, 1, hungerActivity.getString(R.string.toast_cash));
                }
                return;
            case 4:
                // Criminal skills are bought in full or paid off in tenths. A full payment
                // completes a skill at once; a payment of price / 10 adds 10 to that skill's
                // progress, and ten such payments complete it. Completion raises the skill's count
                // and, the first time, sets its GameUtils flag and user.lastCrimeSkill.
                CriminalSkillsActivity criminalSkillsActivity = (CriminalSkillsActivity) activity;
                // itemPrices supplies the price text and items the skill name for the same row.
                String descrp = criminalSkillsActivity.itemPrices.get(position);
                String activ = criminalSkillsActivity.items.get(position);
                String costCle = descrp.replace("$", "").replace(" ", "");
                long cas = criminalSkillsActivity.user.cash;
                // condLevel holds the bank balance and is used only to choose between the two
                // toasts below.
                long condLevel = criminalSkillsActivity.user.bank;
                // lacksFull and lacksPart are 0 when cash covers the full price or one tenth of
                // it, 1 otherwise. Integer division floors the tenth: a price of 1505 needs 150,
                // and any price under 10 gives 0, which any cash of zero or more covers. Example:
                // price 1500 and cash 200 fail the full test but pass the partial one.
                int lacksFull = (cas >= Long.parseLong(costCle)) ? 0 : 1;
                int lacksPart = (cas >= (Long.parseLong(costCle) / 10)) ? 0 : 1;
                // Full payment is taken whenever cash allows it, even when a partial payment would
                // also be affordable.
                if (lacksFull == 0) {
                    // The price is parsed again from the same row text; cs, d, ti and wi start
                    // from user's cash, days plus one, health and hunger.
                    String cle = descrp.replace("$", "").replace(" ", "");
                    long cs = criminalSkillsActivity.user.cash;
                    int d = criminalSkillsActivity.user.days + 1;
                    int ti = criminalSkillsActivity.user.health;
                    int wi = criminalSkillsActivity.user.hunger;
                    // Each known skill costs health and hunger by the same amount, 4 to 44, and
                    // takes the full price. Both sides of each if make the same payment, progress
                    // reset and count increase; only the side taken while the skill's flag is
                    // false also sets the flag and user.lastCrimeSkill, so lastCrimeSkill names
                    // the skill most recently acquired for the first time.
                    switch (activ) {
                        case "Hitman":
                            ti -= 44;
                            wi -= 44;
                            // Already held: another full payment adds one to hitmanCount and wipes
                            // any partial progress, so progress 60 becomes 0.
                            if (GameUtils.hitman) {
                                cs -= Long.parseLong(cle);
                                GameUtils.hitmanProgress = 0;
                                GameUtils.hitmanCount++;
                            } else {
                                // First acquisition of this skill. The same shape repeats for
                                // every skill below, each with its own GameUtils flag, progress
                                // and count fields.
                                cs -= Long.parseLong(cle);
                                GameUtils.hitmanProgress = 0;
                                GameUtils.hitmanCount++;
                                GameUtils.hitman = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Mobster":
                            ti -= 36;
                            wi -= 36;
                            if (GameUtils.mobster) {
                                cs -= Long.parseLong(cle);
                                GameUtils.mobsterProgress = 0;
                                GameUtils.mobsterCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.mobsterProgress = 0;
                                GameUtils.mobsterCount++;
                                GameUtils.mobster = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Safe cracking":
                            ti -= 24;
                            wi -= 24;
                            if (GameUtils.safecracking) {
                                cs -= Long.parseLong(cle);
                                GameUtils.safecrackingProgress = 0;
                                GameUtils.safecrackingCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.safecrackingProgress = 0;
                                GameUtils.safecrackingCount++;
                                GameUtils.safecracking = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Hijacking":
                            ti -= 32;
                            wi -= 32;
                            if (GameUtils.hijacking) {
                                cs -= Long.parseLong(cle);
                                GameUtils.hijackingProgress = 0;
                                GameUtils.hijackingCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.hijackingProgress = 0;
                                GameUtils.hijackingCount++;
                                GameUtils.hijacking = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Grand theft":
                            ti -= 40;
                            wi -= 40;
                            if (GameUtils.grandTheft) {
                                cs -= Long.parseLong(cle);
                                GameUtils.grandTheftProgress = 0;
                                GameUtils.grandTheftCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.grandTheftProgress = 0;
                                GameUtils.grandTheftCount++;
                                GameUtils.grandTheft = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Martial arts":
                            ti -= 16;
                            wi -= 16;
                            if (GameUtils.martialArts) {
                                cs -= Long.parseLong(cle);
                                GameUtils.martialArtsProgress = 0;
                                GameUtils.martialArtsCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.martialArtsProgress = 0;
                                GameUtils.martialArtsCount++;
                                GameUtils.martialArts = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Marksman":
                            ti -= 20;
                            wi -= 20;
                            if (GameUtils.marksman) {
                                cs -= Long.parseLong(cle);
                                GameUtils.marksmanProgress = 0;
                                GameUtils.marksmanCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.marksmanProgress = 0;
                                GameUtils.marksmanCount++;
                                GameUtils.marksman = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Armed combat":
                            ti -= 28;
                            wi -= 28;
                            if (GameUtils.armedCombat) {
                                cs -= Long.parseLong(cle);
                                GameUtils.armedCombatProgress = 0;
                                GameUtils.armedCombatCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.armedCombatProgress = 0;
                                GameUtils.armedCombatCount++;
                                GameUtils.armedCombat = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Lockpicking":
                            ti -= 4;
                            wi -= 4;
                            if (GameUtils.lockpicking) {
                                cs -= Long.parseLong(cle);
                                GameUtils.lockpickingProgress = 0;
                                GameUtils.lockpickingCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.lockpickingProgress = 0;
                                GameUtils.lockpickingCount++;
                                GameUtils.lockpicking = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Pickpocketing":
                            ti -= 8;
                            wi -= 8;
                            if (GameUtils.pickpocketing) {
                                cs -= Long.parseLong(cle);
                                GameUtils.pickpocketingProgress = 0;
                                GameUtils.pickpocketingCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.pickpocketingProgress = 0;
                                GameUtils.pickpocketingCount++;
                                GameUtils.pickpocketing = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        case "Petty theft":
                            ti -= 12;
                            wi -= 12;
                            if (GameUtils.pettyTheft) {
                                cs -= Long.parseLong(cle);
                                GameUtils.pettyTheftProgress = 0;
                                GameUtils.pettyTheftCount++;
                            } else {
                                cs -= Long.parseLong(cle);
                                GameUtils.pettyTheftProgress = 0;
                                GameUtils.pettyTheftCount++;
                                GameUtils.pettyTheft = true;
                                criminalSkillsActivity.user.lastCrimeSkill = activ;
                            }
                            break;
                        // An unknown name pays nothing on this path, because each deduction sits
                        // inside its case, but the day still advances and the unchanged stats are
                        // written back.
                        default:
                            if (criminalSkillsActivity.interstitialAd != null) {
                                criminalSkillsActivity.interstitialAd.show(criminalSkillsActivity);
                            } else {
                                Log.e(criminalSkillsActivity.tag, "Interstitial Ad wasn't ready yet.");
                            }
                            break;
                    }
                    // Save and update
                    GameUtils.saveCrimeSkills(criminalSkillsActivity.getApplicationContext());
                    // notifyDataSetChanged runs after saveCrimeSkills, so the list is asked to
                    // rebind its rows once the GameUtils progress and count changes have been
                    // made.
                    criminalSkillsActivity.adapter.notifyDataSetChanged();
                    // wi and ti are shown as they are; there is no 300 cap anywhere in this
                    // branch.
                    String displayHun = "" + wi + "/300";
                    String displayHP = "" + ti + "/300";
                    criminalSkillsActivity.textHunger.setText(displayHun);
                    criminalSkillsActivity.textHealth.setText(displayHP);
                    criminalSkillsActivity.textCash.setText(GameUtils.formatCashPrefix(String.valueOf(cs)));
                    criminalSkillsActivity.progressHealth.setProgress(ti);
                    criminalSkillsActivity.progressHunger.setProgress(wi);
                    // user receives the new values only now; the death check after the whole if
                    // chain reads these fields.
                    criminalSkillsActivity.user.health = ti;
                    criminalSkillsActivity.user.hunger = wi;
                    criminalSkillsActivity.user.days = d;
                    criminalSkillsActivity.user.cash = cs;
                } else if (lacksPart == 0) {
                    String cle = descrp.replace("$", "").replace(" ", "");
                    long cs = criminalSkillsActivity.user.cash;
                    int d = criminalSkillsActivity.user.days + 1;
                    int ti = criminalSkillsActivity.user.health;
                    int wi = criminalSkillsActivity.user.hunger;
                    switch (activ) {
                        case "Hitman":
                            ti -= 22;
                            wi -= 22;
                            if (GameUtils.hitman) {
                                // Pays price / 10 in whole units, so a price of 1505 takes 150.
                                // Progress climbs by 10 per payment; when it reaches 100 it resets
                                // to 0 and hitmanCount rises, so ten partial payments make one
                                // completion.
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.hitmanProgress += 10;
                                if (GameUtils.hitmanProgress >= 100) {
                                    GameUtils.hitmanProgress = 0;
                                    GameUtils.hitmanCount++;
                                }
                            } else {
                                // Skill not yet held: the flag and lastCrimeSkill are set only by
                                // the payment that brings progress to 100. Example: progress 90
                                // plus 10 reaches 100, so progress becomes 0, hitmanCount rises by
                                // one and hitman turns true.
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.hitmanProgress += 10;
                                if (GameUtils.hitmanProgress >= 100) {
                                    GameUtils.hitmanProgress = 0;
                                    GameUtils.hitmanCount++;
                                    GameUtils.hitman = true;
                                    // Payments before that point leave hitman false, so the next
                                    // tap on this row again takes this else side.
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Mobster":
                            ti -= 18;
                            wi -= 18;
                            if (GameUtils.mobster) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.mobsterProgress += 10;
                                if (GameUtils.mobsterProgress >= 100) {
                                    GameUtils.mobsterProgress = 0;
                                    GameUtils.mobsterCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.mobsterProgress += 10;
                                if (GameUtils.mobsterProgress >= 100) {
                                    GameUtils.mobsterProgress = 0;
                                    GameUtils.mobsterCount++;
                                    GameUtils.mobster = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Safe cracking":
                            ti -= 12;
                            wi -= 12;
                            if (GameUtils.safecracking) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.safecrackingProgress += 10;
                                if (GameUtils.safecrackingProgress >= 100) {
                                    GameUtils.safecrackingProgress = 0;
                                    GameUtils.safecrackingCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.safecrackingProgress += 10;
                                if (GameUtils.safecrackingProgress >= 100) {
                                    GameUtils.safecrackingProgress = 0;
                                    GameUtils.safecrackingCount++;
                                    GameUtils.safecracking = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Hijacking":
                            ti -= 16;
                            wi -= 16;
                            if (GameUtils.hijacking) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.hijackingProgress += 10;
                                if (GameUtils.hijackingProgress >= 100) {
                                    GameUtils.hijackingProgress = 0;
                                    GameUtils.hijackingCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.hijackingProgress += 10;
                                if (GameUtils.hijackingProgress >= 100) {
                                    GameUtils.hijackingProgress = 0;
                                    GameUtils.hijackingCount++;
                                    GameUtils.hijacking = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Grand theft":
                            ti -= 20;
                            wi -= 20;
                            if (GameUtils.grandTheft) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.grandTheftProgress += 10;
                                if (GameUtils.grandTheftProgress >= 100) {
                                    GameUtils.grandTheftProgress = 0;
                                    GameUtils.grandTheftCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.grandTheftProgress += 10;
                                if (GameUtils.grandTheftProgress >= 100) {
                                    GameUtils.grandTheftProgress = 0;
                                    GameUtils.grandTheftCount++;
                                    GameUtils.grandTheft = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Martial arts":
                            ti -= 8;
                            wi -= 8;
                            if (GameUtils.martialArts) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.martialArtsProgress += 10;
                                if (GameUtils.martialArtsProgress >= 100) {
                                    GameUtils.martialArtsProgress = 0;
                                    GameUtils.martialArtsCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.martialArtsProgress += 10;
                                if (GameUtils.martialArtsProgress >= 100) {
                                    GameUtils.martialArtsProgress = 0;
                                    GameUtils.martialArtsCount++;
                                    GameUtils.martialArts = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Marksman":
                            ti -= 10;
                            wi -= 10;
                            if (GameUtils.marksman) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.marksmanProgress += 10;
                                if (GameUtils.marksmanProgress >= 100) {
                                    GameUtils.marksmanProgress = 0;
                                    GameUtils.marksmanCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.marksmanProgress += 10;
                                if (GameUtils.marksmanProgress >= 100) {
                                    GameUtils.marksmanProgress = 0;
                                    GameUtils.marksmanCount++;
                                    GameUtils.marksman = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Armed combat":
                            ti -= 14;
                            wi -= 14;
                            if (GameUtils.armedCombat) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.armedCombatProgress += 10;
                                if (GameUtils.armedCombatProgress >= 100) {
                                    GameUtils.armedCombatProgress = 0;
                                    GameUtils.armedCombatCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.armedCombatProgress += 10;
                                if (GameUtils.armedCombatProgress >= 100) {
                                    GameUtils.armedCombatProgress = 0;
                                    GameUtils.armedCombatCount++;
                                    GameUtils.armedCombat = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Lockpicking":
                            ti -= 2;
                            wi -= 2;
                            if (GameUtils.lockpicking) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.lockpickingProgress += 10;
                                if (GameUtils.lockpickingProgress >= 100) {
                                    GameUtils.lockpickingProgress = 0;
                                    GameUtils.lockpickingCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.lockpickingProgress += 10;
                                if (GameUtils.lockpickingProgress >= 100) {
                                    GameUtils.lockpickingProgress = 0;
                                    GameUtils.lockpickingCount++;
                                    GameUtils.lockpicking = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Pickpocketing":
                            ti -= 4;
                            wi -= 4;
                            if (GameUtils.pickpocketing) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.pickpocketingProgress += 10;
                                if (GameUtils.pickpocketingProgress >= 100) {
                                    GameUtils.pickpocketingProgress = 0;
                                    GameUtils.pickpocketingCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.pickpocketingProgress += 10;
                                if (GameUtils.pickpocketingProgress >= 100) {
                                    GameUtils.pickpocketingProgress = 0;
                                    GameUtils.pickpocketingCount++;
                                    GameUtils.pickpocketing = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        case "Petty theft":
                            ti -= 6;
                            wi -= 6;
                            if (GameUtils.pettyTheft) {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.pettyTheftProgress += 10;
                                if (GameUtils.pettyTheftProgress >= 100) {
                                    GameUtils.pettyTheftProgress = 0;
                                    GameUtils.pettyTheftCount++;
                                }
                            } else {
                                cs -= Long.parseLong(cle) / 10L;
                                GameUtils.pettyTheftProgress += 10;
                                if (GameUtils.pettyTheftProgress >= 100) {
                                    GameUtils.pettyTheftProgress = 0;
                                    GameUtils.pettyTheftCount++;
                                    GameUtils.pettyTheft = true;
                                    criminalSkillsActivity.user.lastCrimeSkill = activ;
                                }
                            }
                            break;
                        // An unknown name pays nothing here either, but the day still advances and
                        // the stats are written back unchanged.
                        default:
                            if (criminalSkillsActivity.interstitialAd != null) {
                                criminalSkillsActivity.interstitialAd.show(criminalSkillsActivity);
                            } else {
                                Log.e(criminalSkillsActivity.tag, "Interstitial Ad wasn't ready yet.");
                            }
                            break;
                    }
                    // Save and update
                    GameUtils.saveCrimeSkills(criminalSkillsActivity.getApplicationContext());
                    // Save, notify and display run in the same order as on the full path, so a
                    // partial payment that does not complete the skill still goes through
                    // saveCrimeSkills with its raised progress.
                    criminalSkillsActivity.adapter.notifyDataSetChanged();
                    String displayHun = "" + wi + "/300";
                    String displayHP = "" + ti + "/300";
                    criminalSkillsActivity.textHunger.setText(displayHun);
                    criminalSkillsActivity.textHealth.setText(displayHP);
                    criminalSkillsActivity.textCash.setText(GameUtils.formatCashPrefix(String.valueOf(cs)));
                    criminalSkillsActivity.progressHealth.setProgress(ti);
                    criminalSkillsActivity.progressHunger.setProgress(wi);
                    criminalSkillsActivity.user.health = ti;
                    criminalSkillsActivity.user.hunger = wi;
                    criminalSkillsActivity.user.days = d;
                    criminalSkillsActivity.user.cash = cs;
                } else if (condLevel >= Long.parseLong(costCle)) {
                    GameUtils.showToast(criminalSkillsActivity, Toast.LENGTH_LONG, 2, criminalSkillsActivity.getString(R.string.toast_bank));
                } else {
                    GameUtils.showToast(criminalSkillsActivity, Toast.LENGTH_LONG, 1, criminalSkillsActivity.getString(R.string.toast_cash));
                }
                // Unlike the health and hunger branches, this death check reads user after the if
                // chain, so it also runs on the toast paths, where user is unchanged. Health is
                // tested first.
                if (criminalSkillsActivity.user.health <= 0) {
                    // The replacement Player comes from getString(text_name); no GameUtils skill
                    // flag is cleared here.
                    criminalSkillsActivity.user = null;
                    criminalSkillsActivity.user = new Player(criminalSkillsActivity.getString(R.string.text_name));
                    GameUtils.showDeathScreen(criminalSkillsActivity.getApplicationContext(), criminalSkillsActivity.getString(R.string.death_health));
                    criminalSkillsActivity.finish();
                } else if (criminalSkillsActivity.user.hunger <= 0) {
                    criminalSkillsActivity.user = null;
                    criminalSkillsActivity.user = new Player(criminalSkillsActivity.getString(R.string.text_name));
                    GameUtils.showDeathScreen(criminalSkillsActivity.getApplicationContext(), criminalSkillsActivity.getString(R.string.death_hunger));
                    criminalSkillsActivity.finish();
                }
                return;
            case 5:
                // Cases 5 to 9 and the default hand the whole tap to a private handler; each
                // handler casts activity to its own screen class.
                handleDocumentClick(parent, view, position, id);
                return;
            case 6:
                handleEducationClick(parent, view, position, id);
                return;
            case 7:
                handleLodgingClick(parent, view, position, id);
                return;
            case 8:
                handleToolsClick(parent, view, position, id);
                return;
            case 9:
                handleTransportClick(parent, view, position, id);
                return;
            default:
                // default covers kind 10, the only value left after the cases above, since the
                // constructors set kind only to 0 through 10.
                handleWeaponsClick(parent, view, position, id);
        }
    }

    /**
     * Education courses follow the full-or-tenth payment scheme with their own GameUtils fields
     * and user.lastEducation. Beyond buying, it clears all ten course flags when the player dies,
     * and afterwards sets SP_ACHIEVEMENT_01 in shared preferences when any course flag is true.
     */
    private void handleEducationClick(AdapterView parent, View view, int position, long id) {
        EducationActivity educationActivity = (EducationActivity) activity;
        String descrip = educationActivity.descriptions.get(position);
        String activiyName = educationActivity.names.get(position);
        // costClea strips $ and spaces; unlike lodging, tools and transport there is no FREE
        // check, so every row needs a numeric price.
        String costClea = descrip.replace("$", "").replace(" ", "");
        long caz = educationActivity.user.cash;
        long bank = educationActivity.user.bank;
        // Example: price 800 with caz 100 gives lacksFull 1 and lacksPart 0, because 100 >= 80, so
        // the partial path runs.
        int lacksFull = (caz >= Long.parseLong(costClea)) ? 0 : 1;
        int lacksPart = (caz >= (Long.parseLong(costClea) / 10)) ? 0 : 1;
        if (lacksFull == 0) {
            String cle = descrip.replace("$", "").replace(" ", "");
            long cs = educationActivity.user.cash;
            // d, ti, wi and cs are fresh copies of user's days plus one, health, hunger and cash;
            // user is written only after the display update.
            int d = educationActivity.user.days + 1;
            int ti = educationActivity.user.health;
            int wi = educationActivity.user.hunger;
            // Each course costs equal health and hunger, 9 to 18 on the full path, plus the full
            // price. The first full payment for a course sets its flag and user.lastEducation;
            // later ones only add to its count.
            switch (activiyName) {
                case "Simple mathematics":
                    ti -= 10;
                    wi -= 10;
                    if (GameUtils.math) {
                        cs -= Long.parseLong(cle);
                        GameUtils.mathProgress += 10;
                        GameUtils.mathProgress = 0;
                        GameUtils.mathCount += 1;
                    } else {
                        // First purchase of this course: progress 0, count up by one, flag true
                        // and lastEducation set to the row name.
                        cs -= Long.parseLong(cle);
                        GameUtils.mathProgress = 0;
                        GameUtils.mathCount += 1;
                        GameUtils.math = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Basic english":
                    ti -= 9;
                    wi -= 9;
                    if (GameUtils.english) {
                        cs -= Long.parseLong(cle);
                        GameUtils.englishProgress += 10;
                        GameUtils.englishProgress = 0;
                        GameUtils.englishCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.englishProgress = 0;
                        GameUtils.englishCount += 1;
                        GameUtils.english = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Masonry training":
                    ti -= 11;
                    wi -= 11;
                    if (GameUtils.masonry) {
                        cs -= Long.parseLong(cle);
                        GameUtils.masonryProgress += 10;
                        GameUtils.masonryProgress = 0;
                        GameUtils.masonryCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.masonryProgress = 0;
                        GameUtils.masonryCount += 1;
                        GameUtils.masonry = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Carpentry training":
                    ti -= 14;
                    wi -= 14;
                    if (GameUtils.carpentry) {
                        cs -= Long.parseLong(cle);
                        GameUtils.carpentryProgress += 10;
                        GameUtils.carpentryProgress = 0;
                        GameUtils.carpentryCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.carpentryProgress = 0;
                        GameUtils.carpentryCount += 1;
                        GameUtils.carpentry = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Study french":
                    ti -= 13;
                    wi -= 13;
                    if (GameUtils.french) {
                        cs -= Long.parseLong(cle);
                        GameUtils.frenchProgress += 10;
                        GameUtils.frenchProgress = 0;
                        GameUtils.frenchCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.frenchProgress = 0;
                        GameUtils.frenchCount += 1;
                        GameUtils.french = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Study spanish":
                    ti -= 12;
                    wi -= 12;
                    if (GameUtils.spanish) {
                        cs -= Long.parseLong(cle);
                        GameUtils.spanishProgress += 10;
                        GameUtils.spanishProgress = 0;
                        GameUtils.spanishCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.spanishProgress = 0;
                        GameUtils.spanishCount += 1;
                        GameUtils.spanish = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Study banking":
                    ti -= 16;
                    wi -= 16;
                    if (GameUtils.banking) {
                        cs -= Long.parseLong(cle);
                        GameUtils.bankingProgress += 10;
                        GameUtils.bankingProgress = 0;
                        GameUtils.bankingCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.bankingProgress = 0;
                        GameUtils.bankingCount += 1;
                        GameUtils.banking = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Study art":
                    ti -= 15;
                    wi -= 15;
                    if (GameUtils.art) {
                        cs -= Long.parseLong(cle);
                        GameUtils.artProgress += 10;
                        GameUtils.artProgress = 0;
                        GameUtils.artCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.artProgress = 0;
                        GameUtils.artCount += 1;
                        GameUtils.art = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Complex mathematics":
                    ti -= 18;
                    wi -= 18;
                    if (GameUtils.mathematics) {
                        cs -= Long.parseLong(cle);
                        GameUtils.mathematicsProgress += 10;
                        GameUtils.mathematicsProgress = 0;
                        GameUtils.mathematicsCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.mathematicsProgress = 0;
                        GameUtils.mathematicsCount += 1;
                        GameUtils.mathematics = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                case "Study science":
                    ti -= 17;
                    wi -= 17;
                    if (GameUtils.science) {
                        cs -= Long.parseLong(cle);
                        GameUtils.scienceProgress += 10;
                        GameUtils.scienceProgress = 0;
                        GameUtils.scienceCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.scienceProgress = 0;
                        GameUtils.scienceCount += 1;
                        GameUtils.science = true;
                        educationActivity.user.lastEducation = activiyName;
                    }
                    break;
                // An unknown course name pays nothing but still advances the day; the ad is shown
                // when loaded, otherwise an error is logged.
                default:
                    if (educationActivity.interstitialAd != null) {
                        educationActivity.interstitialAd.show(educationActivity);
                    } else {
                        Log.e(educationActivity.tag, "Interstitial Ad wasn't ready yet.");
                    }
                    break;
            }
            // saveLanguages runs after the switch, so it comes after all GameUtils course changes
            // made by this tap.
            GameUtils.saveLanguages(educationActivity.getApplicationContext());
            // The hunger text goes through StatFormatter, which also receives the adapter; the
            // health text goes through FractionFormatter with the same "/" and 300 arguments.
            // CashFormatter.display receives cs and cashText.
            String displayHun = StatFormatter.format(educationActivity.adapter, wi, "/", 300);
            String displayHP = FractionFormatter.format(ti, "/", 300);
            educationActivity.hungerText.setText(displayHun);
            educationActivity.healthText.setText(displayHP);
            CashFormatter.display(cs, educationActivity.cashText);
            educationActivity.healthBar.setProgress(ti);
            educationActivity.hungerBar.setProgress(wi);
            // Write-back to user comes last, after the views.
            educationActivity.user.health = ti;
            educationActivity.user.hunger = wi;
            educationActivity.user.days = d;
            educationActivity.user.cash = cs;
        } else if (lacksPart == 0) {
            String cle = descrip.replace("$", "").replace(" ", "");
            long cs = educationActivity.user.cash;
            int d = educationActivity.user.days + 1;
            int ti = educationActivity.user.health;
            int wi = educationActivity.user.hunger;
            switch (activiyName) {
                case "Simple mathematics":
                    ti -= 5;
                    wi -= 5;
                    if (GameUtils.math) {
                        // The new cash comes from PartialCostCalculator, given the price text, the
                        // divisor 10 and cs; the affordability test above used the same divisor.
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        // Ten partial payments complete the course: progress runs 10, 20 and on to
                        // 90, then the tenth payment reaches 100, resets it to 0 and raises
                        // mathCount. The flag is untouched in this inner branch because it is
                        // already true.
                        GameUtils.mathProgress += 10;
                        if (GameUtils.mathProgress >= 100) {
                            GameUtils.mathProgress = 0;
                            GameUtils.mathCount += 1;
                        }
                    } else {
                        // Not yet learned: only the payment that reaches 100 sets math and
                        // lastEducation. With progress 40 a payment leaves it at 50 and nothing
                        // else changes.
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.mathProgress += 10;
                        if (GameUtils.mathProgress >= 100) {
                            GameUtils.mathProgress = 0;
                            GameUtils.mathCount += 1;
                            GameUtils.math = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Basic english":
                    ti -= 4;
                    wi -= 4;
                    if (GameUtils.english) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.englishProgress += 10;
                        if (GameUtils.englishProgress >= 100) {
                            GameUtils.englishProgress = 0;
                            GameUtils.englishCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.englishProgress += 10;
                        if (GameUtils.englishProgress >= 100) {
                            GameUtils.englishProgress = 0;
                            GameUtils.englishCount += 1;
                            GameUtils.english = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Masonry training":
                    ti -= 6;
                    wi -= 6;
                    if (GameUtils.masonry) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.masonryProgress += 10;
                        if (GameUtils.masonryProgress >= 100) {
                            GameUtils.masonryProgress = 0;
                            GameUtils.masonryCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.masonryProgress += 10;
                        if (GameUtils.masonryProgress >= 100) {
                            GameUtils.masonryProgress = 0;
                            GameUtils.masonryCount += 1;
                            GameUtils.masonry = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Carpentry training":
                    ti -= 9;
                    wi -= 9;
                    if (GameUtils.carpentry) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.carpentryProgress += 10;
                        if (GameUtils.carpentryProgress >= 100) {
                            GameUtils.carpentryProgress = 0;
                            GameUtils.carpentryCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.carpentryProgress += 10;
                        if (GameUtils.carpentryProgress >= 100) {
                            GameUtils.carpentryProgress = 0;
                            GameUtils.carpentryCount += 1;
                            GameUtils.carpentry = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Study french":
                    ti -= 8;
                    wi -= 8;
                    if (GameUtils.french) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.frenchProgress += 10;
                        if (GameUtils.frenchProgress >= 100) {
                            GameUtils.frenchProgress = 0;
                            GameUtils.frenchCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.frenchProgress += 10;
                        if (GameUtils.frenchProgress >= 100) {
                            GameUtils.frenchProgress = 0;
                            GameUtils.frenchCount += 1;
                            GameUtils.french = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Study spanish":
                    ti -= 7;
                    wi -= 7;
                    if (GameUtils.spanish) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.spanishProgress += 10;
                        if (GameUtils.spanishProgress >= 100) {
                            GameUtils.spanishProgress = 0;
                            GameUtils.spanishCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.spanishProgress += 10;
                        if (GameUtils.spanishProgress >= 100) {
                            GameUtils.spanishProgress = 0;
                            GameUtils.spanishCount += 1;
                            GameUtils.spanish = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Study banking":
                    ti -= 11;
                    wi -= 11;
                    if (GameUtils.banking) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.bankingProgress += 10;
                        if (GameUtils.bankingProgress >= 100) {
                            GameUtils.bankingProgress = 0;
                            GameUtils.bankingCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.bankingProgress += 10;
                        if (GameUtils.bankingProgress >= 100) {
                            GameUtils.bankingProgress = 0;
                            GameUtils.bankingCount += 1;
                            GameUtils.banking = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Study art":
                    ti -= 10;
                    wi -= 10;
                    if (GameUtils.art) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.artProgress += 10;
                        if (GameUtils.artProgress >= 100) {
                            GameUtils.artProgress = 0;
                            GameUtils.artCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.artProgress += 10;
                        if (GameUtils.artProgress >= 100) {
                            GameUtils.artProgress = 0;
                            GameUtils.artCount += 1;
                            GameUtils.art = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Complex mathematics":
                    ti -= 13;
                    wi -= 13;
                    if (GameUtils.mathematics) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.mathematicsProgress += 10;
                        if (GameUtils.mathematicsProgress >= 100) {
                            GameUtils.mathematicsProgress = 0;
                            GameUtils.mathematicsCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.mathematicsProgress += 10;
                        if (GameUtils.mathematicsProgress >= 100) {
                            GameUtils.mathematicsProgress = 0;
                            GameUtils.mathematicsCount += 1;
                            GameUtils.mathematics = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                case "Study science":
                    ti -= 12;
                    wi -= 12;
                    if (GameUtils.science) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.scienceProgress += 10;
                        if (GameUtils.scienceProgress >= 100) {
                            GameUtils.scienceProgress = 0;
                            GameUtils.scienceCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.scienceProgress += 10;
                        if (GameUtils.scienceProgress >= 100) {
                            GameUtils.scienceProgress = 0;
                            GameUtils.scienceCount += 1;
                            GameUtils.science = true;
                            educationActivity.user.lastEducation = activiyName;
                        }
                    }
                    break;
                // Unknown names pay nothing and change no course field on this path either.
                default:
                    if (educationActivity.interstitialAd != null) {
                        educationActivity.interstitialAd.show(educationActivity);
                    } else {
                        Log.e(educationActivity.tag, "Interstitial Ad wasn't ready yet.");
                    }
                    break;
            }
            // Partial payments go through the same saveLanguages call as full ones, including
            // payments that leave progress below 100.
            GameUtils.saveLanguages(educationActivity.getApplicationContext());
            String displayHun = StatFormatter.format(educationActivity.adapter, wi, "/", 300);
            String displayHP = FractionFormatter.format(ti, "/", 300);
            educationActivity.hungerText.setText(displayHun);
            educationActivity.healthText.setText(displayHP);
            CashFormatter.display(cs, educationActivity.cashText);
            educationActivity.healthBar.setProgress(ti);
            educationActivity.hungerBar.setProgress(wi);
            educationActivity.user.health = ti;
            educationActivity.user.hunger = wi;
            educationActivity.user.days = d;
            educationActivity.user.cash = cs;
        } else if (bank >= Long.parseLong(costClea)) {
            GameUtils.showToast(educationActivity, Toast.LENGTH_LONG, 2, educationActivity.getString(R.string.toast_bank));
        } else {
            GameUtils.showToast(educationActivity, Toast.LENGTH_LONG, 1, educationActivity.getString(R.string.toast_cash));
        }
        // Runs on every path, including the toast ones, and reads user rather than the locals. On
        // death all ten course flags are cleared first, then user is replaced and the screen
        // finishes.
        if (educationActivity.user.health <= 0) {
            GameUtils.english = false;
            GameUtils.math = false;
            GameUtils.masonry = false;
            GameUtils.carpentry = false;
            GameUtils.french = false;
            GameUtils.spanish = false;
            GameUtils.banking = false;
            GameUtils.art = false;
            GameUtils.mathematics = false;
            GameUtils.science = false;
            // The null assignment is replaced at once by a new Player from getString(text_name).
            educationActivity.user = null;
            educationActivity.user = new Player(educationActivity.getString(R.string.text_name));
            // The death screen receives the application context and the health reason text.
            GameUtils.showDeathScreen(educationActivity.getApplicationContext(), educationActivity.getString(R.string.death_health));
            educationActivity.finish();
        } else if (educationActivity.user.hunger <= 0) {
            GameUtils.english = false;
            GameUtils.math = false;
            GameUtils.masonry = false;
            GameUtils.carpentry = false;
            GameUtils.french = false;
            GameUtils.spanish = false;
            GameUtils.banking = false;
            GameUtils.art = false;
            GameUtils.mathematics = false;
            GameUtils.science = false;
            educationActivity.user = null;
            educationActivity.user = new Player(educationActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(educationActivity.getApplicationContext(), educationActivity.getString(R.string.death_hunger));
            educationActivity.finish();
        }
        // An editor on the private preference file named by preference_file_key is opened on every
        // tap, whether or not anything changed.
        SharedPreferences.Editor editor = educationActivity.getApplicationContext().getSharedPreferences(
                educationActivity.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE).edit();
        // True when any of the ten course flags is true. After a death on this tap all ten were
        // cleared above, so no achievement is written then.
        if (GameUtils.english || GameUtils.math || GameUtils.masonry || GameUtils.carpentry ||
                GameUtils.french || GameUtils.spanish || GameUtils.banking || GameUtils.science ||
                GameUtils.mathematics || GameUtils.art) {
            // Only true is ever written; this code never sets the key back to false.
            editor.putBoolean("SP_ACHIEVEMENT_01", true);
        }
        // apply() commits the edit in memory at once and writes it to storage in the background,
        // so nothing here waits for the disk.
        editor.apply();
    }

    /**
     * Documents use the same full-or-tenth scheme with their own GameUtils fields and
     * user.lastDocument, saving through saveDocuments. Unlike education it clears no flags on
     * death and writes no preferences.
     */
    private void handleDocumentClick(AdapterView parent, View view, int position, long id) {
        DocumentsActivity documentsActivity = (DocumentsActivity) activity;
        String descr = documentsActivity.itemPrices.get(position);
        String docName = documentsActivity.items.get(position);
        // No FREE check: every document row needs only digits once $ and spaces are removed.
        String costClean = descr.replace("$", "").replace(" ", "");
        long cash = documentsActivity.user.cash;
        long bank = documentsActivity.user.bank;
        // Example: price 3000 and cash 350 fail the full test, and 350 >= 300 passes the partial
        // one, so one tenth is paid.
        int lacksFull = (cash >= Long.parseLong(costClean)) ? 0 : 1;
        int lacksPart = (cash >= (Long.parseLong(costClean) / 10)) ? 0 : 1;
        if (lacksFull == 0) {
            String cle = descr.replace("$", "").replace(" ", "");
            long cs = documentsActivity.user.cash;
            int d = documentsActivity.user.days + 1;
            int ti = documentsActivity.user.health;
            int wi = documentsActivity.user.hunger;
            // Full path: thirteen documents, each costing equal health and hunger from 6 to 30.
            // Every case pays the full price, sets progress to 0 and adds one to the count; only
            // the branch for a document not yet held sets its flag and lastDocument.
            switch (docName) {
                case "Vaccination records":
                    ti -= 10;
                    wi -= 10;
                    // A repeat full payment for a held document wipes partial progress: progress
                    // 40 becomes 0 while the count rises by one.
                    if (GameUtils.vaccinationRecords) {
                        cs -= Long.parseLong(cle);
                        GameUtils.vaccinationRecordsProgress = 0;
                        GameUtils.vaccinationRecordsCount += 1;
                    } else {
                        // First acquisition: lastDocument records this row's name, replacing any
                        // earlier value.
                        cs -= Long.parseLong(cle);
                        GameUtils.vaccinationRecordsProgress = 0;
                        GameUtils.vaccinationRecordsCount += 1;
                        GameUtils.vaccinationRecords = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Birth certificate":
                    ti -= 6;
                    wi -= 6;
                    if (GameUtils.birthCert) {
                        cs -= Long.parseLong(cle);
                        GameUtils.birthCertProgress = 0;
                        GameUtils.birthCertCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.birthCertProgress = 0;
                        GameUtils.birthCertCount += 1;
                        GameUtils.birthCert = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "ID card":
                    ti -= 8;
                    wi -= 8;
                    if (GameUtils.idCard) {
                        cs -= Long.parseLong(cle);
                        GameUtils.idCardProgress = 0;
                        GameUtils.idCardCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.idCardProgress = 0;
                        GameUtils.idCardCount += 1;
                        GameUtils.idCard = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Medical records":
                    ti -= 16;
                    wi -= 16;
                    if (GameUtils.medicalRecords) {
                        cs -= Long.parseLong(cle);
                        GameUtils.medicalRecordsProgress = 0;
                        GameUtils.medicalRecordsCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.medicalRecordsProgress = 0;
                        GameUtils.medicalRecordsCount += 1;
                        GameUtils.medicalRecords = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "ATM card":
                    ti -= 14;
                    wi -= 14;
                    if (GameUtils.atmCard) {
                        cs -= Long.parseLong(cle);
                        GameUtils.atmCardProgress = 0;
                        GameUtils.atmCardCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.atmCardProgress = 0;
                        GameUtils.atmCardCount += 1;
                        GameUtils.atmCard = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Platinum card":
                    ti -= 26;
                    wi -= 26;
                    if (GameUtils.platinumCard) {
                        cs -= Long.parseLong(cle);
                        GameUtils.platinumCardProgress = 0;
                        GameUtils.platinumCardCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.platinumCardProgress = 0;
                        GameUtils.platinumCardCount += 1;
                        GameUtils.platinumCard = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Business certificate":
                    ti -= 22;
                    wi -= 22;
                    if (GameUtils.businessCert) {
                        cs -= Long.parseLong(cle);
                        GameUtils.businessCertProgress = 0;
                        GameUtils.businessCertCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.businessCertProgress = 0;
                        GameUtils.businessCertCount += 1;
                        GameUtils.businessCert = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Bonds":
                    ti -= 28;
                    wi -= 28;
                    if (GameUtils.bonds) {
                        cs -= Long.parseLong(cle);
                        GameUtils.bondsProgress = 0;
                        GameUtils.bondsCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.bondsProgress = 0;
                        GameUtils.bondsCount += 1;
                        GameUtils.bonds = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Black card":
                    ti -= 30;
                    wi -= 30;
                    if (GameUtils.blackCard) {
                        cs -= Long.parseLong(cle);
                        GameUtils.blackCardProgress = 0;
                        GameUtils.blackCardCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.blackCardProgress = 0;
                        GameUtils.blackCardCount += 1;
                        GameUtils.blackCard = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Driving licence":
                    ti -= 12;
                    wi -= 12;
                    if (GameUtils.licence) {
                        cs -= Long.parseLong(cle);
                        GameUtils.licenceProgress = 0;
                        GameUtils.licenceCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.licenceProgress = 0;
                        GameUtils.licenceCount += 1;
                        GameUtils.licence = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Passport":
                    ti -= 18;
                    wi -= 18;
                    if (GameUtils.passport) {
                        cs -= Long.parseLong(cle);
                        GameUtils.passportProgress = 0;
                        GameUtils.passportCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.passportProgress = 0;
                        GameUtils.passportCount += 1;
                        GameUtils.passport = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "Insurance policy":
                    ti -= 24;
                    wi -= 24;
                    if (GameUtils.insurance) {
                        cs -= Long.parseLong(cle);
                        GameUtils.insuranceProgress = 0;
                        GameUtils.insuranceCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.insuranceProgress = 0;
                        GameUtils.insuranceCount += 1;
                        GameUtils.insurance = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                case "International VISA":
                    ti -= 20;
                    wi -= 20;
                    if (GameUtils.internationalVisa) {
                        cs -= Long.parseLong(cle);
                        GameUtils.internationalVisaProgress = 0;
                        GameUtils.internationalVisaCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.internationalVisaProgress = 0;
                        GameUtils.internationalVisaCount += 1;
                        GameUtils.internationalVisa = true;
                        documentsActivity.user.lastDocument = docName;
                    }
                    break;
                // An unknown document name pays nothing on the full path but the day still
                // advances.
                default:
                    if (documentsActivity.interstitialAd != null) {
                        documentsActivity.interstitialAd.show(documentsActivity);
                    } else {
                        Log.e(documentsActivity.tag, "Interstitial Ad wasn't ready yet.");
                    }
                    break;
            }
            // Saving comes first, then display; the user fields are written last.
            GameUtils.saveDocuments(documentsActivity.getApplicationContext());
            // Same formatter calls as the education handler, aimed at this screen's textHunger,
            // textHealth and textCash views.
            String displayHun = StatFormatter.format(documentsActivity.adapter, wi, "/", 300);
            String displayHP = FractionFormatter.format(ti, "/", 300);
            documentsActivity.textHunger.setText(displayHun);
            documentsActivity.textHealth.setText(displayHP);
            CashFormatter.display(cs, documentsActivity.textCash);
            documentsActivity.progressHealth.setProgress(ti);
            documentsActivity.progressHunger.setProgress(wi);
            documentsActivity.user.health = ti;
            documentsActivity.user.hunger = wi;
            documentsActivity.user.days = d;
            documentsActivity.user.cash = cs;
        } else if (lacksPart == 0) {
            String cle = descr.replace("$", "").replace(" ", "");
            long cs = documentsActivity.user.cash;
            int d = documentsActivity.user.days + 1;
            int ti = documentsActivity.user.health;
            int wi = documentsActivity.user.hunger;
            switch (docName) {
                case "Vaccination records":
                    ti -= 7;
                    wi -= 7;
                    if (GameUtils.vaccinationRecords) {
                        // PartialCostCalculator gives the new cash from the price text, the
                        // divisor 10 and cs. Progress steps by 10, and the count rises only when
                        // it reaches 100.
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.vaccinationRecordsProgress += 10;
                        if (GameUtils.vaccinationRecordsProgress >= 100) {
                            GameUtils.vaccinationRecordsProgress = 0;
                            GameUtils.vaccinationRecordsCount += 1;
                        }
                    } else {
                        // The flag and lastDocument are set only by the payment that completes
                        // progress, so a document partly paid for stays unheld until its tenth
                        // payment.
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.vaccinationRecordsProgress += 10;
                        if (GameUtils.vaccinationRecordsProgress >= 100) {
                            GameUtils.vaccinationRecordsProgress = 0;
                            GameUtils.vaccinationRecordsCount += 1;
                            GameUtils.vaccinationRecords = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Birth certificate":
                    ti -= 3;
                    wi -= 3;
                    if (GameUtils.birthCert) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.birthCertProgress += 10;
                        if (GameUtils.birthCertProgress >= 100) {
                            GameUtils.birthCertProgress = 0;
                            GameUtils.birthCertCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.birthCertProgress += 10;
                        if (GameUtils.birthCertProgress >= 100) {
                            GameUtils.birthCertProgress = 0;
                            GameUtils.birthCertCount += 1;
                            GameUtils.birthCert = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "ID card":
                    ti -= 5;
                    wi -= 5;
                    if (GameUtils.idCard) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.idCardProgress += 10;
                        if (GameUtils.idCardProgress >= 100) {
                            GameUtils.idCardProgress = 0;
                            GameUtils.idCardCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.idCardProgress += 10;
                        if (GameUtils.idCardProgress >= 100) {
                            GameUtils.idCardProgress = 0;
                            GameUtils.idCardCount += 1;
                            GameUtils.idCard = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Medical records":
                    ti -= 13;
                    wi -= 13;
                    if (GameUtils.medicalRecords) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.medicalRecordsProgress += 10;
                        if (GameUtils.medicalRecordsProgress >= 100) {
                            GameUtils.medicalRecordsProgress = 0;
                            GameUtils.medicalRecordsCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.medicalRecordsProgress += 10;
                        if (GameUtils.medicalRecordsProgress >= 100) {
                            GameUtils.medicalRecordsProgress = 0;
                            GameUtils.medicalRecordsCount += 1;
                            GameUtils.medicalRecords = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "ATM card":
                    ti -= 11;
                    wi -= 11;
                    if (GameUtils.atmCard) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.atmCardProgress += 10;
                        if (GameUtils.atmCardProgress >= 100) {
                            GameUtils.atmCardProgress = 0;
                            GameUtils.atmCardCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.atmCardProgress += 10;
                        if (GameUtils.atmCardProgress >= 100) {
                            GameUtils.atmCardProgress = 0;
                            GameUtils.atmCardCount += 1;
                            GameUtils.atmCard = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Platinum card":
                    ti -= 23;
                    wi -= 23;
                    if (GameUtils.platinumCard) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.platinumCardProgress += 10;
                        if (GameUtils.platinumCardProgress >= 100) {
                            GameUtils.platinumCardProgress = 0;
                            GameUtils.platinumCardCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.platinumCardProgress += 10;
                        if (GameUtils.platinumCardProgress >= 100) {
                            GameUtils.platinumCardProgress = 0;
                            GameUtils.platinumCardCount += 1;
                            GameUtils.platinumCard = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Business certificate":
                    ti -= 19;
                    wi -= 19;
                    if (GameUtils.businessCert) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.businessCertProgress += 10;
                        if (GameUtils.businessCertProgress >= 100) {
                            GameUtils.businessCertProgress = 0;
                            GameUtils.businessCertCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.businessCertProgress += 10;
                        if (GameUtils.businessCertProgress >= 100) {
                            GameUtils.businessCertProgress = 0;
                            GameUtils.businessCertCount += 1;
                            GameUtils.businessCert = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Bonds":
                    ti -= 25;
                    wi -= 25;
                    if (GameUtils.bonds) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.bondsProgress += 10;
                        if (GameUtils.bondsProgress >= 100) {
                            GameUtils.bondsProgress = 0;
                            GameUtils.bondsCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.bondsProgress += 10;
                        if (GameUtils.bondsProgress >= 100) {
                            GameUtils.bondsProgress = 0;
                            GameUtils.bondsCount += 1;
                            GameUtils.bonds = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Black card":
                    ti -= 27;
                    wi -= 27;
                    if (GameUtils.blackCard) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.blackCardProgress += 10;
                        if (GameUtils.blackCardProgress >= 100) {
                            GameUtils.blackCardProgress = 0;
                            GameUtils.blackCardCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.blackCardProgress += 10;
                        if (GameUtils.blackCardProgress >= 100) {
                            GameUtils.blackCardProgress = 0;
                            GameUtils.blackCardCount += 1;
                            GameUtils.blackCard = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Driving licence":
                    ti -= 9;
                    wi -= 9;
                    if (GameUtils.licence) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.licenceProgress += 10;
                        if (GameUtils.licenceProgress >= 100) {
                            GameUtils.licenceProgress = 0;
                            GameUtils.licenceCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.licenceProgress += 10;
                        if (GameUtils.licenceProgress >= 100) {
                            GameUtils.licenceProgress = 0;
                            GameUtils.licenceCount += 1;
                            GameUtils.licence = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Passport":
                    ti -= 15;
                    wi -= 15;
                    if (GameUtils.passport) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.passportProgress += 10;
                        if (GameUtils.passportProgress >= 100) {
                            GameUtils.passportProgress = 0;
                            GameUtils.passportCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.passportProgress += 10;
                        if (GameUtils.passportProgress >= 100) {
                            GameUtils.passportProgress = 0;
                            GameUtils.passportCount += 1;
                            GameUtils.passport = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "Insurance policy":
                    ti -= 21;
                    wi -= 21;
                    if (GameUtils.insurance) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.insuranceProgress += 10;
                        if (GameUtils.insuranceProgress >= 100) {
                            GameUtils.insuranceProgress = 0;
                            GameUtils.insuranceCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.insuranceProgress += 10;
                        if (GameUtils.insuranceProgress >= 100) {
                            GameUtils.insuranceProgress = 0;
                            GameUtils.insuranceCount += 1;
                            GameUtils.insurance = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                case "International VISA":
                    ti -= 17;
                    wi -= 17;
                    if (GameUtils.internationalVisa) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.internationalVisaProgress += 10;
                        if (GameUtils.internationalVisaProgress >= 100) {
                            GameUtils.internationalVisaProgress = 0;
                            GameUtils.internationalVisaCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.internationalVisaProgress += 10;
                        if (GameUtils.internationalVisaProgress >= 100) {
                            GameUtils.internationalVisaProgress = 0;
                            GameUtils.internationalVisaCount += 1;
                            GameUtils.internationalVisa = true;
                            documentsActivity.user.lastDocument = docName;
                        }
                    }
                    break;
                // Unknown names change no document field here.
                default:
                    if (documentsActivity.interstitialAd != null) {
                        documentsActivity.interstitialAd.show(documentsActivity);
                    } else {
                        Log.e(documentsActivity.tag, "Interstitial Ad wasn't ready yet.");
                    }
                    break;
            }
            // Partial payments also go through saveDocuments, including those that leave progress
            // under 100.
            GameUtils.saveDocuments(documentsActivity.getApplicationContext());
            String displayHun = StatFormatter.format(documentsActivity.adapter, wi, "/", 300);
            String displayHP = FractionFormatter.format(ti, "/", 300);
            documentsActivity.textHunger.setText(displayHun);
            documentsActivity.textHealth.setText(displayHP);
            CashFormatter.display(cs, documentsActivity.textCash);
            documentsActivity.progressHealth.setProgress(ti);
            documentsActivity.progressHunger.setProgress(wi);
            documentsActivity.user.health = ti;
            documentsActivity.user.hunger = wi;
            documentsActivity.user.days = d;
            documentsActivity.user.cash = cs;
        } else if (bank >= Long.parseLong(costClean)) {
            GameUtils.showToast(documentsActivity, Toast.LENGTH_LONG, 2, documentsActivity.getString(R.string.toast_bank));
        } else {
            GameUtils.showToast(documentsActivity, Toast.LENGTH_LONG, 1, documentsActivity.getString(R.string.toast_cash));
        }
        // The death test reads user after all paths, so it also fires when user already had health
        // or hunger at or below zero and this tap only showed a toast.
        if (documentsActivity.user.health <= 0) {
            documentsActivity.user = null;
            documentsActivity.user = new Player(documentsActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(documentsActivity.getApplicationContext(), documentsActivity.getString(R.string.death_health));
            documentsActivity.finish();
        } else if (documentsActivity.user.hunger <= 0) {
            documentsActivity.user = null;
            documentsActivity.user = new Player(documentsActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(documentsActivity.getApplicationContext(), documentsActivity.getString(R.string.death_hunger));
            documentsActivity.finish();
        }
    }

    /**
     * Lodging adds a FREE row and, for rentals, a duration that grows with payments. Stats are
     * read once at the top for the FREE path; the paid paths read them again into their own
     * locals.
     */
    private void handleLodgingClick(AdapterView parent, View view, int position, long id) {
        LodgingActivity lodgingActivity = (LodgingActivity) activity;
        String descr = lodgingActivity.descriptions.get(position);
        String itemName = lodgingActivity.names.get(position);
        // The stripped text is compared with FREE before any parsing, since Long.parseLong would
        // throw NumberFormatException on it; spaces anywhere in the row text are removed first, so
        // they do not affect the match.
        String costClean = descr.replace("$", "").replace(" ", "");
        long cash = lodgingActivity.user.cash;
        long bank = lodgingActivity.user.bank;
        // days already includes the +1 for this tap; only the FREE path uses these locals.
        int days = lodgingActivity.user.days + 1;
        int health = lodgingActivity.user.health;
        int hunger = lodgingActivity.user.hunger;

        // The FREE row changes no cash; its only cost is health and hunger.
        if (costClean.equals("FREE")) {
            // Already held: each later use costs 4 health and 4 hunger and changes no GameUtils
            // field.
            if (GameUtils.cardboardBox) {
                health -= 4;
                hunger -= 4;
            } else {
                // First use costs 2 each and marks the item owned outright: progress is set to 100
                // and count to exactly 1 rather than incremented, and lastLodging gets the row
                // name.
                health -= 2;
                hunger -= 2;
                GameUtils.cardboardBoxProgress = 100;
                GameUtils.cardboardBoxCount = 1;
                GameUtils.cardboardBox = true;
                lodgingActivity.user.lastLodging = itemName;
            }
            // Saved on every FREE use, even a repeat use that changed no GameUtils field.
            GameUtils.saveHousing(lodgingActivity.getApplicationContext());
            // Only the free path refreshes the adapter, the bars and the texts here.
            lodgingActivity.adapter.notifyDataSetChanged();
            // The FREE path formats both stats with FractionFormatter directly, not through
            // StatFormatter.
            lodgingActivity.hungerText.setText(FractionFormatter.format(hunger, "/", 300));
            lodgingActivity.healthText.setText(FractionFormatter.format(health, "/", 300));
            lodgingActivity.healthBar.setProgress(health);
            lodgingActivity.hungerBar.setProgress(hunger);
            lodgingActivity.user.health = health;
            lodgingActivity.user.hunger = hunger;
            lodgingActivity.user.days = days;
            // Cash is unchanged; it is redisplayed and written back as read.
            String display = String.valueOf(cash);
            String cashV = GameUtils.formatCashPrefix(display);
            lodgingActivity.cashText.setText(cashV);
            lodgingActivity.user.cash = cash;
        } else {
            // Paid rows follow the same tenth rule as elsewhere, so a price of 900 needs 90 for a
            // partial payment.
            int lacksFull = (cash >= Long.parseLong(costClean)) ? 0 : 1;
            int lacksPart = (cash >= (Long.parseLong(costClean) / 10)) ? 0 : 1;
            // Full payment path; the locals are read from user again here rather than taken from
            // the FREE-path locals above.
            if (lacksFull == 0) {
                String cle = descr.replace("$", "").replace(" ", "");
                long cs = lodgingActivity.user.cash;
                int d = lodgingActivity.user.days + 1;
                int ti = lodgingActivity.user.health;
                int wi = lodgingActivity.user.hunger;
                switch (itemName) {
                    // Renting costs 6 to 18 health and hunger per payment, buying 22 to 34.
                    case "Rent house":
                        ti -= 18;
                        wi -= 18;
                        if (GameUtils.house) {
                            cs -= Long.parseLong(cle);
                            // A full rent payment adds 30 to the duration on every click. A
                            // purchase has no duration, only a count.
                            GameUtils.houseProgress = 0;
                            GameUtils.houseDuration += 30;
                            GameUtils.houseCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.houseProgress = 0;
                            GameUtils.houseDuration += 30;
                            GameUtils.houseCount++;
                            GameUtils.house = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    case "Rent apartment":
                        ti -= 10;
                        wi -= 10;
                        if (GameUtils.apartment) {
                            cs -= Long.parseLong(cle);
                            GameUtils.apartmentProgress = 0;
                            GameUtils.apartmentDuration += 30;
                            GameUtils.apartmentCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.apartmentProgress = 0;
                            GameUtils.apartmentDuration += 30;
                            GameUtils.apartmentCount++;
                            GameUtils.apartment = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    case "Rent studio":
                        ti -= 14;
                        wi -= 14;
                        if (GameUtils.studio) {
                            cs -= Long.parseLong(cle);
                            GameUtils.studioProgress = 0;
                            GameUtils.studioDuration += 30;
                            GameUtils.studioCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.studioProgress = 0;
                            GameUtils.studioDuration += 30;
                            GameUtils.studioCount++;
                            GameUtils.studio = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    case "Rent basement":
                        ti -= 6;
                        wi -= 6;
                        if (GameUtils.basement) {
                            cs -= Long.parseLong(cle);
                            GameUtils.basementProgress = 0;
                            GameUtils.basementDuration += 30;
                            GameUtils.basementCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.basementProgress = 0;
                            GameUtils.basementDuration += 30;
                            GameUtils.basementCount++;
                            GameUtils.basement = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    // Purchases follow the plain count scheme: price paid, progress 0, count up,
                    // and on the first purchase the flag and lastLodging.
                    case "Buy home":
                        ti -= 26;
                        wi -= 26;
                        if (GameUtils.home) {
                            cs -= Long.parseLong(cle);
                            GameUtils.homeProgress = 0;
                            GameUtils.homeCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.homeProgress = 0;
                            GameUtils.homeCount++;
                            GameUtils.home = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    case "Buy apartment":
                        ti -= 22;
                        wi -= 22;
                        if (GameUtils.apt) {
                            cs -= Long.parseLong(cle);
                            GameUtils.aptProgress = 0;
                            GameUtils.aptCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.aptProgress = 0;
                            GameUtils.aptCount++;
                            GameUtils.apt = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    case "Buy condo":
                        ti -= 30;
                        wi -= 30;
                        if (GameUtils.condo) {
                            cs -= Long.parseLong(cle);
                            GameUtils.condoProgress = 0;
                            GameUtils.condoCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.condoProgress = 0;
                            GameUtils.condoCount++;
                            GameUtils.condo = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    case "Buy mansion":
                        ti -= 34;
                        wi -= 34;
                        if (GameUtils.mansion) {
                            cs -= Long.parseLong(cle);
                            GameUtils.mansionProgress = 0;
                            GameUtils.mansionCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.mansionProgress = 0;
                            GameUtils.mansionCount++;
                            GameUtils.mansion = true;
                            lodgingActivity.user.lastLodging = itemName;
                        }
                        break;
                    // An unknown lodging name pays nothing on this path but still advances the
                    // day.
                    default:
                        if (lodgingActivity.interstitialAd != null) {
                            lodgingActivity.interstitialAd.show(lodgingActivity);
                        } else {
                            Log.e(lodgingActivity.tag, "Interstitial Ad wasn't ready yet.");
                        }
                        break;
                }
                // saveHousing runs after the switch for every full payment, including an unknown
                // name that changed nothing.
                GameUtils.saveHousing(lodgingActivity.getApplicationContext());
                // Same formatter calls as the other paid paths, aimed at this screen's hungerText,
                // healthText and cashText.
                String displayHun = StatFormatter.format(lodgingActivity.adapter, wi, "/", 300);
                String displayHP = FractionFormatter.format(ti, "/", 300);
                lodgingActivity.hungerText.setText(displayHun);
                lodgingActivity.healthText.setText(displayHP);
                CashFormatter.display(cs, lodgingActivity.cashText);
                lodgingActivity.healthBar.setProgress(ti);
                lodgingActivity.hungerBar.setProgress(wi);
                lodgingActivity.user.health = ti;
                lodgingActivity.user.hunger = wi;
                lodgingActivity.user.days = d;
                lodgingActivity.user.cash = cs;
            } else if (lacksPart == 0) {
                String cle = descr.replace("$", "").replace(" ", "");
                long cs = lodgingActivity.user.cash;
                int d = lodgingActivity.user.days + 1;
                int ti = lodgingActivity.user.health;
                int wi = lodgingActivity.user.hunger;
                switch (itemName) {
                    case "Rent house":
                        ti -= 15;
                        wi -= 15;
                        if (GameUtils.house) {
                            // Progress and duration both change before the completion test; the
                            // test only governs count, flag and lastLodging.
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.houseProgress += 10;
                            GameUtils.houseDuration += 30;
                            if (GameUtils.houseProgress >= 100) {
                                GameUtils.houseProgress = 0;
                                GameUtils.houseCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.houseProgress += 10;
                            GameUtils.houseDuration += 30;
                            if (GameUtils.houseProgress >= 100) {
                                GameUtils.houseProgress = 0;
                                GameUtils.houseCount++;
                                GameUtils.house = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    case "Rent apartment":
                        ti -= 9;
                        wi -= 9;
                        if (GameUtils.apartment) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.apartmentProgress += 10;
                            GameUtils.apartmentDuration += 30;
                            if (GameUtils.apartmentProgress >= 100) {
                                GameUtils.apartmentProgress = 0;
                                GameUtils.apartmentCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.apartmentProgress += 10;
                            GameUtils.apartmentDuration += 30;
                            if (GameUtils.apartmentProgress >= 100) {
                                GameUtils.apartmentProgress = 0;
                                GameUtils.apartmentCount++;
                                GameUtils.apartment = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    case "Rent studio":
                        ti -= 12;
                        wi -= 12;
                        if (GameUtils.studio) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.studioProgress += 10;
                            // Studio and basement add 28 per partial payment, against 30 on the
                            // full path.
                            GameUtils.studioDuration += 28;
                            if (GameUtils.studioProgress >= 100) {
                                GameUtils.studioProgress = 0;
                                GameUtils.studioCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.studioProgress += 10;
                            GameUtils.studioDuration += 28;
                            if (GameUtils.studioProgress >= 100) {
                                GameUtils.studioProgress = 0;
                                GameUtils.studioCount++;
                                GameUtils.studio = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    case "Rent basement":
                        ti -= 6;
                        wi -= 6;
                        if (GameUtils.basement) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.basementProgress += 10;
                            GameUtils.basementDuration += 28;
                            if (GameUtils.basementProgress >= 100) {
                                GameUtils.basementProgress = 0;
                                GameUtils.basementCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.basementProgress += 10;
                            GameUtils.basementDuration += 28;
                            if (GameUtils.basementProgress >= 100) {
                                GameUtils.basementProgress = 0;
                                GameUtils.basementCount++;
                                GameUtils.basement = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    // Partial purchases build progress only; no duration field is touched.
                    case "Buy home":
                        ti -= 21;
                        wi -= 21;
                        if (GameUtils.home) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.homeProgress += 10;
                            if (GameUtils.homeProgress >= 100) {
                                GameUtils.homeProgress = 0;
                                GameUtils.homeCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.homeProgress += 10;
                            if (GameUtils.homeProgress >= 100) {
                                GameUtils.homeProgress = 0;
                                GameUtils.homeCount++;
                                GameUtils.home = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    case "Buy apartment":
                        ti -= 18;
                        wi -= 18;
                        if (GameUtils.apt) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.aptProgress += 10;
                            if (GameUtils.aptProgress >= 100) {
                                GameUtils.aptProgress = 0;
                                GameUtils.aptCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.aptProgress += 10;
                            if (GameUtils.aptProgress >= 100) {
                                GameUtils.aptProgress = 0;
                                GameUtils.aptCount++;
                                GameUtils.apt = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    case "Buy condo":
                        ti -= 24;
                        wi -= 24;
                        if (GameUtils.condo) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.condoProgress += 10;
                            if (GameUtils.condoProgress >= 100) {
                                GameUtils.condoProgress = 0;
                                GameUtils.condoCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.condoProgress += 10;
                            if (GameUtils.condoProgress >= 100) {
                                GameUtils.condoProgress = 0;
                                GameUtils.condoCount++;
                                GameUtils.condo = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    case "Buy mansion":
                        ti -= 27;
                        wi -= 27;
                        if (GameUtils.mansion) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.mansionProgress += 10;
                            if (GameUtils.mansionProgress >= 100) {
                                GameUtils.mansionProgress = 0;
                                GameUtils.mansionCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.mansionProgress += 10;
                            if (GameUtils.mansionProgress >= 100) {
                                GameUtils.mansionProgress = 0;
                                GameUtils.mansionCount++;
                                GameUtils.mansion = true;
                                lodgingActivity.user.lastLodging = itemName;
                            }
                        }
                        break;
                    // Unknown names change no housing field on the partial path.
                    default:
                        if (lodgingActivity.interstitialAd != null) {
                            lodgingActivity.interstitialAd.show(lodgingActivity);
                        } else {
                            Log.e(lodgingActivity.tag, "Interstitial Ad wasn't ready yet.");
                        }
                        break;
                }
                // Partial payments also reach saveHousing, carrying the raised progress and any
                // added duration.
                GameUtils.saveHousing(lodgingActivity.getApplicationContext());
                String displayHun = StatFormatter.format(lodgingActivity.adapter, wi, "/", 300);
                String displayHP = FractionFormatter.format(ti, "/", 300);
                lodgingActivity.hungerText.setText(displayHun);
                lodgingActivity.healthText.setText(displayHP);
                CashFormatter.display(cs, lodgingActivity.cashText);
                lodgingActivity.healthBar.setProgress(ti);
                lodgingActivity.hungerBar.setProgress(wi);
                lodgingActivity.user.health = ti;
                lodgingActivity.user.hunger = wi;
                lodgingActivity.user.days = d;
                lodgingActivity.user.cash = cs;
            } else if (bank >= Long.parseLong(costClean)) {
                GameUtils.showToast(lodgingActivity, Toast.LENGTH_LONG, 2, lodgingActivity.getString(R.string.toast_bank));
            } else {
                GameUtils.showToast(lodgingActivity, Toast.LENGTH_LONG, 1, lodgingActivity.getString(R.string.toast_cash));
            }
        }
        // Runs after the FREE, paid and toast paths alike, reading user. Repeated FREE uses can
        // end the game: health 3 after a repeat use costing 4 becomes -1.
        if (lodgingActivity.user.health <= 0) {
            lodgingActivity.user = null;
            lodgingActivity.user = new Player(lodgingActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(lodgingActivity.getApplicationContext(), lodgingActivity.getString(R.string.death_health));
            lodgingActivity.finish();
        } else if (lodgingActivity.user.hunger <= 0) {
            lodgingActivity.user = null;
            lodgingActivity.user = new Player(lodgingActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(lodgingActivity.getApplicationContext(), lodgingActivity.getString(R.string.death_hunger));
            lodgingActivity.finish();
        }
    }

    /**
     * Transport mirrors lodging: a FREE row, then full and tenth payments keyed by item name. On
     * death it clears four vehicle flags, and afterwards it records two achievements in shared
     * preferences.
     */
    private void handleTransportClick(AdapterView parent, View view, int position, long id) {
        TransportActivity transportActivity = (TransportActivity) activity;
        String descr = transportActivity.itemDescriptions.get(position);
        String itemName = transportActivity.transportNames.get(position);
        // The FREE row is tested on the stripped text before any parse.
        String costClean = descr.replace("$", "").replace(" ", "");
        long cash = transportActivity.user.cash;
        long bank = transportActivity.user.bank;
        int days = transportActivity.user.days + 1;
        int health = transportActivity.user.health;
        int hunger = transportActivity.user.hunger;

        if (costClean.equals("FREE")) {
            // Repeat use of the free item costs 6 health and 6 hunger and touches no GameUtils
            // field.
            if (GameUtils.barefoot) {
                health -= 6;
                hunger -= 6;
            } else {
                // First use costs 3 each and marks the item owned, with progress 100, count set to
                // 1 and the flag true; lastTransport records the row name.
                health -= 3;
                hunger -= 3;
                GameUtils.barefootProgress = 100;
                GameUtils.barefootCount = 1;
                GameUtils.barefoot = true;
                transportActivity.user.lastTransport = itemName;
            }
            // Saved and refreshed on every FREE use, as in the lodging handler.
            GameUtils.saveVehicles(transportActivity.getApplicationContext());
            transportActivity.adapter.notifyDataSetChanged();
            transportActivity.hungerText.setText(FractionFormatter.format(hunger, "/", 300));
            transportActivity.healthText.setText(FractionFormatter.format(health, "/", 300));
            transportActivity.healthBar.setProgress(health);
            transportActivity.hungerBar.setProgress(hunger);
            transportActivity.user.health = health;
            transportActivity.user.hunger = hunger;
            transportActivity.user.days = days;
            String display = String.valueOf(cash);
            String cashV = GameUtils.formatCashPrefix(display);
            transportActivity.cashText.setText(cashV);
            transportActivity.user.cash = cash;
        } else {
            // Example: price 20000 with cash 2500 takes the partial path, and cash of 20000 or
            // more takes the full one.
            int lacksFull = (cash >= Long.parseLong(costClean)) ? 0 : 1;
            int lacksPart = (cash >= (Long.parseLong(costClean) / 10)) ? 0 : 1;
            if (lacksFull == 0) {
                String cle = descr.replace("$", "").replace(" ", "");
                long cs = transportActivity.user.cash;
                int d = transportActivity.user.days + 1;
                int ti = transportActivity.user.health;
                int wi = transportActivity.user.hunger;
                // Full payment: each vehicle costs equal health and hunger from 10 to 42, plus the
                // whole price.
                switch (itemName) {
                    case "Bicycle":
                        ti -= 14;
                        wi -= 14;
                        if (GameUtils.bicycle) {
                            cs -= Long.parseLong(cle);
                            // A full purchase sets progress to 0 and raises the count by 1, as a
                            // partial completion does.
                            GameUtils.bicycleProgress = 0;
                            GameUtils.bicycleCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.bicycleProgress = 0;
                            GameUtils.bicycleCount++;
                            GameUtils.bicycle = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Motorcycle":
                        ti -= 18;
                        wi -= 18;
                        if (GameUtils.motorcycle) {
                            cs -= Long.parseLong(cle);
                            GameUtils.motorcycleProgress = 0;
                            GameUtils.motorcycleCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.motorcycleProgress = 0;
                            GameUtils.motorcycleCount++;
                            GameUtils.motorcycle = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Van":
                        ti -= 26;
                        wi -= 26;
                        if (GameUtils.van) {
                            cs -= Long.parseLong(cle);
                            GameUtils.vanProgress = 0;
                            GameUtils.vanCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.vanProgress = 0;
                            GameUtils.vanCount++;
                            GameUtils.van = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Truck":
                        ti -= 30;
                        wi -= 30;
                        if (GameUtils.truck) {
                            cs -= Long.parseLong(cle);
                            GameUtils.truckProgress = 0;
                            GameUtils.truckCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.truckProgress = 0;
                            GameUtils.truckCount++;
                            GameUtils.truck = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Car":
                        ti -= 22;
                        wi -= 22;
                        if (GameUtils.car) {
                            cs -= Long.parseLong(cle);
                            GameUtils.carProgress = 0;
                            GameUtils.carCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.carProgress = 0;
                            GameUtils.carCount++;
                            GameUtils.car = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Town car":
                        ti -= 34;
                        wi -= 34;
                        if (GameUtils.townCar) {
                            cs -= Long.parseLong(cle);
                            GameUtils.townCarProgress = 0;
                            GameUtils.townCarCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.townCarProgress = 0;
                            GameUtils.townCarCount++;
                            GameUtils.townCar = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Helicopter":
                        ti -= 42;
                        wi -= 42;
                        if (GameUtils.helicopter) {
                            cs -= Long.parseLong(cle);
                            GameUtils.helicopterProgress = 0;
                            GameUtils.helicopterCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.helicopterProgress = 0;
                            GameUtils.helicopterCount++;
                            GameUtils.helicopter = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Boat":
                        ti -= 38;
                        wi -= 38;
                        if (GameUtils.boat) {
                            cs -= Long.parseLong(cle);
                            GameUtils.boatProgress = 0;
                            GameUtils.boatCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.boatProgress = 0;
                            GameUtils.boatCount++;
                            GameUtils.boat = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    case "Shoes":
                        ti -= 10;
                        wi -= 10;
                        if (GameUtils.shoes) {
                            cs -= Long.parseLong(cle);
                            GameUtils.shoesProgress = 0;
                            GameUtils.shoesCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.shoesProgress = 0;
                            GameUtils.shoesCount++;
                            GameUtils.shoes = true;
                            transportActivity.user.lastTransport = itemName;
                        }
                        break;
                    // An unknown vehicle name pays nothing but the day still advances.
                    default:
                        if (transportActivity.interstitialAd != null) {
                            transportActivity.interstitialAd.show(transportActivity);
                        } else {
                            Log.e(transportActivity.tag, "Interstitial Ad wasn't ready yet.");
                        }
                        break;
                }
                // saveVehicles runs after the switch, before the views and the user fields are
                // updated.
                GameUtils.saveVehicles(transportActivity.getApplicationContext());
                String displayHun = StatFormatter.format(transportActivity.adapter, wi, "/", 300);
                String displayHP = FractionFormatter.format(ti, "/", 300);
                transportActivity.hungerText.setText(displayHun);
                transportActivity.healthText.setText(displayHP);
                CashFormatter.display(cs, transportActivity.cashText);
                transportActivity.healthBar.setProgress(ti);
                transportActivity.hungerBar.setProgress(wi);
                transportActivity.user.health = ti;
                transportActivity.user.hunger = wi;
                transportActivity.user.days = d;
                transportActivity.user.cash = cs;
            } else if (lacksPart == 0) {
                String cle = descr.replace("$", "").replace(" ", "");
                long cs = transportActivity.user.cash;
                int d = transportActivity.user.days + 1;
                int ti = transportActivity.user.health;
                int wi = transportActivity.user.hunger;
                switch (itemName) {
                    case "Bicycle":
                        ti -= 6;
                        wi -= 6;
                        if (GameUtils.bicycle) {
                            // The new cash comes from PartialCostCalculator with the price text,
                            // 10 and cs; progress adds 10, and completion at 100 adds one to
                            // bicycleCount.
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.bicycleProgress += 10;
                            if (GameUtils.bicycleProgress >= 100) {
                                GameUtils.bicycleProgress = 0;
                                GameUtils.bicycleCount++;
                            }
                        } else {
                            // Not yet owned: bicycle and lastTransport are set only by the payment
                            // that brings progress to 100.
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.bicycleProgress += 10;
                            if (GameUtils.bicycleProgress >= 100) {
                                GameUtils.bicycleProgress = 0;
                                GameUtils.bicycleCount++;
                                GameUtils.bicycle = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Motorcycle":
                        ti -= 9;
                        wi -= 9;
                        if (GameUtils.motorcycle) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.motorcycleProgress += 10;
                            if (GameUtils.motorcycleProgress >= 100) {
                                GameUtils.motorcycleProgress = 0;
                                GameUtils.motorcycleCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.motorcycleProgress += 10;
                            if (GameUtils.motorcycleProgress >= 100) {
                                GameUtils.motorcycleProgress = 0;
                                GameUtils.motorcycleCount++;
                                GameUtils.motorcycle = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Van":
                        ti -= 15;
                        wi -= 15;
                        if (GameUtils.van) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.vanProgress += 10;
                            if (GameUtils.vanProgress >= 100) {
                                GameUtils.vanProgress = 0;
                                GameUtils.vanCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.vanProgress += 10;
                            if (GameUtils.vanProgress >= 100) {
                                GameUtils.vanProgress = 0;
                                GameUtils.vanCount++;
                                GameUtils.van = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Truck":
                        ti -= 18;
                        wi -= 18;
                        if (GameUtils.truck) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.truckProgress += 10;
                            if (GameUtils.truckProgress >= 100) {
                                GameUtils.truckProgress = 0;
                                GameUtils.truckCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.truckProgress += 10;
                            if (GameUtils.truckProgress >= 100) {
                                GameUtils.truckProgress = 0;
                                GameUtils.truckCount++;
                                GameUtils.truck = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Car":
                        ti -= 12;
                        wi -= 12;
                        if (GameUtils.car) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.carProgress += 10;
                            if (GameUtils.carProgress >= 100) {
                                GameUtils.carProgress = 0;
                                GameUtils.carCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.carProgress += 10;
                            if (GameUtils.carProgress >= 100) {
                                GameUtils.carProgress = 0;
                                GameUtils.carCount++;
                                GameUtils.car = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Town car":
                        ti -= 21;
                        wi -= 21;
                        if (GameUtils.townCar) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.townCarProgress += 10;
                            if (GameUtils.townCarProgress >= 100) {
                                GameUtils.townCarProgress = 0;
                                GameUtils.townCarCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.townCarProgress += 10;
                            if (GameUtils.townCarProgress >= 100) {
                                GameUtils.townCarProgress = 0;
                                GameUtils.townCarCount++;
                                GameUtils.townCar = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Helicopter":
                        ti -= 27;
                        wi -= 27;
                        if (GameUtils.helicopter) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.helicopterProgress += 10;
                            if (GameUtils.helicopterProgress >= 100) {
                                GameUtils.helicopterProgress = 0;
                                GameUtils.helicopterCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.helicopterProgress += 10;
                            if (GameUtils.helicopterProgress >= 100) {
                                GameUtils.helicopterProgress = 0;
                                GameUtils.helicopterCount++;
                                GameUtils.helicopter = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Boat":
                        ti -= 24;
                        wi -= 24;
                        if (GameUtils.boat) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.boatProgress += 10;
                            if (GameUtils.boatProgress >= 100) {
                                GameUtils.boatProgress = 0;
                                GameUtils.boatCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.boatProgress += 10;
                            if (GameUtils.boatProgress >= 100) {
                                GameUtils.boatProgress = 0;
                                GameUtils.boatCount++;
                                GameUtils.boat = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    case "Shoes":
                        ti -= 3;
                        wi -= 3;
                        if (GameUtils.shoes) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.shoesProgress += 10;
                            if (GameUtils.shoesProgress >= 100) {
                                GameUtils.shoesProgress = 0;
                                GameUtils.shoesCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.shoesProgress += 10;
                            if (GameUtils.shoesProgress >= 100) {
                                GameUtils.shoesProgress = 0;
                                GameUtils.shoesCount++;
                                GameUtils.shoes = true;
                                transportActivity.user.lastTransport = itemName;
                            }
                        }
                        break;
                    // Unknown names change no vehicle field on the partial path.
                    default:
                        if (transportActivity.interstitialAd != null) {
                            transportActivity.interstitialAd.show(transportActivity);
                        } else {
                            Log.e(transportActivity.tag, "Interstitial Ad wasn't ready yet.");
                        }
                        break;
                }
                // Partial payments reach saveVehicles as well, even when progress stays below 100.
                GameUtils.saveVehicles(transportActivity.getApplicationContext());
                String displayHun = StatFormatter.format(transportActivity.adapter, wi, "/", 300);
                String displayHP = FractionFormatter.format(ti, "/", 300);
                transportActivity.hungerText.setText(displayHun);
                transportActivity.healthText.setText(displayHP);
                CashFormatter.display(cs, transportActivity.cashText);
                transportActivity.healthBar.setProgress(ti);
                transportActivity.hungerBar.setProgress(wi);
                transportActivity.user.health = ti;
                transportActivity.user.hunger = wi;
                transportActivity.user.days = d;
                transportActivity.user.cash = cs;
            } else if (bank >= Long.parseLong(costClean)) {
                GameUtils.showToast(transportActivity, Toast.LENGTH_LONG, 2, transportActivity.getString(R.string.toast_bank));
            } else {
                GameUtils.showToast(transportActivity, Toast.LENGTH_LONG, 1, transportActivity.getString(R.string.toast_cash));
            }
        }
        // Only car, truck, van and boat are cleared on death; other vehicle flags keep their
        // values. These four are exactly the flags the achievement checks below read, so a death
        // on this tap writes neither achievement.
        if (transportActivity.user.health <= 0) {
            GameUtils.car = false;
            GameUtils.truck = false;
            GameUtils.van = false;
            GameUtils.boat = false;
            transportActivity.user = null;
            transportActivity.user = new Player(transportActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(transportActivity.getApplicationContext(), transportActivity.getString(R.string.death_health));
            transportActivity.finish();
        } else if (transportActivity.user.hunger <= 0) {
            GameUtils.car = false;
            GameUtils.truck = false;
            GameUtils.van = false;
            GameUtils.boat = false;
            transportActivity.user = null;
            transportActivity.user = new Player(transportActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(transportActivity.getApplicationContext(), transportActivity.getString(R.string.death_hunger));
            transportActivity.finish();
        }
        // The editor is opened on every tap, including toast-only taps and FREE uses.
        SharedPreferences.Editor editor = transportActivity.getApplicationContext().getSharedPreferences(
                transportActivity.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE).edit();
        // SP_ACHIEVEMENT_06 is set when any of car, van or truck is held, SP_ACHIEVEMENT_09 when
        // boat is held; both are only ever set to true.
        if (GameUtils.car || GameUtils.van || GameUtils.truck) {
            editor.putBoolean("SP_ACHIEVEMENT_06", true);
        }
        if (GameUtils.boat) {
            editor.putBoolean("SP_ACHIEVEMENT_09", true);
        }
        // apply() commits in memory at once and writes to storage in the background.
        editor.apply();
    }

    /**
     * Tools follow the lodging pattern, with a FREE row tied to the bible fields and
     * user.lastTool, saving through saveHouseholdItems. It clears no flags on death and writes no
     * preferences.
     */
    private void handleToolsClick(AdapterView parent, View view, int position, long id) {
        ToolsActivity toolsActivity = (ToolsActivity) activity;
        String descr = toolsActivity.itemDescriptions.get(position);
        String itemName = toolsActivity.toolNames.get(position);
        String costClean = descr.replace("$", "").replace(" ", "");
        long cash = toolsActivity.user.cash;
        long bank = toolsActivity.user.bank;
        int days = toolsActivity.user.days + 1;
        int health = toolsActivity.user.health;
        int hunger = toolsActivity.user.hunger;

        // FREE is matched on the stripped text before any parse, as in lodging and transport.
        if (costClean.equals("FREE")) {
            // Repeat free uses cost 10 health and 10 hunger each and change no GameUtils field.
            if (GameUtils.bible) {
                health -= 10;
                hunger -= 10;
            } else {
                // First use costs 5 each, sets progress 100 and count 1 directly, and marks the
                // item held.
                health -= 5;
                hunger -= 5;
                GameUtils.bibleProgress = 100;
                GameUtils.bibleCount = 1;
                GameUtils.bible = true;
                toolsActivity.user.lastTool = itemName;
            }
            // Saved and refreshed on every FREE use, including repeats.
            GameUtils.saveHouseholdItems(toolsActivity.getApplicationContext());
            toolsActivity.adapter.notifyDataSetChanged();
            toolsActivity.hungerText.setText(FractionFormatter.format(hunger, "/", 300));
            toolsActivity.healthText.setText(FractionFormatter.format(health, "/", 300));
            toolsActivity.healthBar.setProgress(health);
            toolsActivity.hungerBar.setProgress(hunger);
            toolsActivity.user.health = health;
            toolsActivity.user.hunger = hunger;
            toolsActivity.user.days = days;
            String display = String.valueOf(cash);
            String cashV = GameUtils.formatCashPrefix(display);
            toolsActivity.cashText.setText(cashV);
            toolsActivity.user.cash = cash;
        } else {
            // Paid rows use the tenth rule: a price of 450 needs 45 for a partial payment.
            int lacksFull = (cash >= Long.parseLong(costClean)) ? 0 : 1;
            int lacksPart = (cash >= (Long.parseLong(costClean) / 10)) ? 0 : 1;
            if (lacksFull == 0) {
                String cle = descr.replace("$", "").replace(" ", "");
                long cs = toolsActivity.user.cash;
                int d = toolsActivity.user.days + 1;
                int ti = toolsActivity.user.health;
                int wi = toolsActivity.user.hunger;
                // Full-payment stat costs here are large, 16 to 100. A Printer row takes 100
                // health and 100 hunger, so health 100 becomes 0 and the death check ends the
                // game.
                switch (itemName) {
                    case "Hammer":
                        ti -= 50;
                        wi -= 50;
                        if (GameUtils.hammer) {
                            cs -= Long.parseLong(cle);
                            GameUtils.hammerProgress = 0;
                            GameUtils.hammerCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.hammerProgress = 0;
                            GameUtils.hammerCount++;
                            GameUtils.hammer = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Ladder":
                        ti -= 60;
                        wi -= 60;
                        if (GameUtils.ladder) {
                            cs -= Long.parseLong(cle);
                            GameUtils.ladderProgress = 0;
                            GameUtils.ladderCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.ladderProgress = 0;
                            GameUtils.ladderCount++;
                            GameUtils.ladder = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Smartphone":
                        ti -= 80;
                        wi -= 80;
                        if (GameUtils.smartphone) {
                            cs -= Long.parseLong(cle);
                            GameUtils.smartphoneProgress = 0;
                            GameUtils.smartphoneCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.smartphoneProgress = 0;
                            GameUtils.smartphoneCount++;
                            GameUtils.smartphone = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Laptop":
                        ti -= 30;
                        wi -= 30;
                        if (GameUtils.laptop) {
                            cs -= Long.parseLong(cle);
                            GameUtils.laptopProgress = 0;
                            GameUtils.laptopCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.laptopProgress = 0;
                            GameUtils.laptopCount++;
                            GameUtils.laptop = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Fridge":
                        ti -= 16;
                        wi -= 16;
                        if (GameUtils.fridge) {
                            cs -= Long.parseLong(cle);
                            GameUtils.fridgeProgress = 0;
                            GameUtils.fridgeCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.fridgeProgress = 0;
                            GameUtils.fridgeCount++;
                            GameUtils.fridge = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Forklift":
                        ti -= 25;
                        wi -= 25;
                        if (GameUtils.forklift) {
                            cs -= Long.parseLong(cle);
                            GameUtils.forkliftProgress = 0;
                            GameUtils.forkliftCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.forkliftProgress = 0;
                            GameUtils.forkliftCount++;
                            GameUtils.forklift = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Sponge":
                        ti -= 20;
                        wi -= 20;
                        if (GameUtils.sponge) {
                            cs -= Long.parseLong(cle);
                            GameUtils.spongeProgress = 0;
                            GameUtils.spongeCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.spongeProgress = 0;
                            GameUtils.spongeCount++;
                            GameUtils.sponge = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Bucket":
                        ti -= 30;
                        wi -= 30;
                        if (GameUtils.bucket) {
                            cs -= Long.parseLong(cle);
                            GameUtils.bucketProgress = 0;
                            GameUtils.bucketCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.bucketProgress = 0;
                            GameUtils.bucketCount++;
                            GameUtils.bucket = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Printer":
                        ti -= 100;
                        wi -= 100;
                        if (GameUtils.printer) {
                            cs -= Long.parseLong(cle);
                            GameUtils.printerProgress = 0;
                            GameUtils.printerCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.printerProgress = 0;
                            GameUtils.printerCount++;
                            GameUtils.printer = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Internet":
                        ti -= 40;
                        wi -= 40;
                        if (GameUtils.internet) {
                            cs -= Long.parseLong(cle);
                            GameUtils.internetProgress = 0;
                            GameUtils.internetCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.internetProgress = 0;
                            GameUtils.internetCount++;
                            GameUtils.internet = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    case "Scale":
                        ti -= 60;
                        wi -= 60;
                        if (GameUtils.scale) {
                            cs -= Long.parseLong(cle);
                            GameUtils.scaleProgress = 0;
                            GameUtils.scaleCount++;
                        } else {
                            cs -= Long.parseLong(cle);
                            GameUtils.scaleProgress = 0;
                            GameUtils.scaleCount++;
                            GameUtils.scale = true;
                            toolsActivity.user.lastTool = itemName;
                        }
                        break;
                    // An unknown tool name pays nothing but still advances the day.
                    default:
                        if (toolsActivity.interstitialAd != null) {
                            toolsActivity.interstitialAd.show(toolsActivity);
                        } else {
                            Log.e(toolsActivity.tag, "Interstitial Ad wasn't ready yet.");
                        }
                        break;
                }
                // saveHouseholdItems runs after the switch, before the views and user are updated.
                GameUtils.saveHouseholdItems(toolsActivity.getApplicationContext());
                String displayHun = StatFormatter.format(toolsActivity.adapter, wi, "/", 300);
                String displayHP = FractionFormatter.format(ti, "/", 300);
                toolsActivity.hungerText.setText(displayHun);
                toolsActivity.healthText.setText(displayHP);
                CashFormatter.display(cs, toolsActivity.cashText);
                toolsActivity.healthBar.setProgress(ti);
                toolsActivity.hungerBar.setProgress(wi);
                toolsActivity.user.health = ti;
                toolsActivity.user.hunger = wi;
                toolsActivity.user.days = d;
                toolsActivity.user.cash = cs;
            } else if (lacksPart == 0) {
                String cle = descr.replace("$", "").replace(" ", "");
                long cs = toolsActivity.user.cash;
                int d = toolsActivity.user.days + 1;
                int ti = toolsActivity.user.health;
                int wi = toolsActivity.user.hunger;
                switch (itemName) {
                    case "Hammer":
                        ti -= 13;
                        wi -= 13;
                        if (GameUtils.hammer) {
                            // The new cash comes from PartialCostCalculator with the price text,
                            // 10 and cs; progress climbs by 10 and completes at 100.
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.hammerProgress += 10;
                            if (GameUtils.hammerProgress >= 100) {
                                GameUtils.hammerProgress = 0;
                                GameUtils.hammerCount++;
                            }
                        } else {
                            // Not yet held: hammer and lastTool are set only by the completing
                            // payment, for example progress 90 rising to 100.
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.hammerProgress += 10;
                            if (GameUtils.hammerProgress >= 100) {
                                GameUtils.hammerProgress = 0;
                                GameUtils.hammerCount++;
                                GameUtils.hammer = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Ladder":
                        ti -= 16;
                        wi -= 16;
                        if (GameUtils.ladder) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.ladderProgress += 10;
                            if (GameUtils.ladderProgress >= 100) {
                                GameUtils.ladderProgress = 0;
                                GameUtils.ladderCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.ladderProgress += 10;
                            if (GameUtils.ladderProgress >= 100) {
                                GameUtils.ladderProgress = 0;
                                GameUtils.ladderCount++;
                                GameUtils.ladder = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Smartphone":
                        ti -= 22;
                        wi -= 22;
                        if (GameUtils.smartphone) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.smartphoneProgress += 10;
                            if (GameUtils.smartphoneProgress >= 100) {
                                GameUtils.smartphoneProgress = 0;
                                GameUtils.smartphoneCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.smartphoneProgress += 10;
                            if (GameUtils.smartphoneProgress >= 100) {
                                GameUtils.smartphoneProgress = 0;
                                GameUtils.smartphoneCount++;
                                GameUtils.smartphone = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Laptop":
                        ti -= 25;
                        wi -= 25;
                        if (GameUtils.laptop) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.laptopProgress += 10;
                            if (GameUtils.laptopProgress >= 100) {
                                GameUtils.laptopProgress = 0;
                                GameUtils.laptopCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.laptopProgress += 10;
                            if (GameUtils.laptopProgress >= 100) {
                                GameUtils.laptopProgress = 0;
                                GameUtils.laptopCount++;
                                GameUtils.laptop = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Fridge":
                        ti -= 28;
                        wi -= 28;
                        if (GameUtils.fridge) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.fridgeProgress += 10;
                            if (GameUtils.fridgeProgress >= 100) {
                                GameUtils.fridgeProgress = 0;
                                GameUtils.fridgeCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.fridgeProgress += 10;
                            if (GameUtils.fridgeProgress >= 100) {
                                GameUtils.fridgeProgress = 0;
                                GameUtils.fridgeCount++;
                                GameUtils.fridge = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Forklift":
                        ti -= 31;
                        wi -= 31;
                        if (GameUtils.forklift) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.forkliftProgress += 10;
                            if (GameUtils.forkliftProgress >= 100) {
                                GameUtils.forkliftProgress = 0;
                                GameUtils.forkliftCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.forkliftProgress += 10;
                            if (GameUtils.forkliftProgress >= 100) {
                                GameUtils.forkliftProgress = 0;
                                GameUtils.forkliftCount++;
                                GameUtils.forklift = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Sponge":
                        ti -= 5;
                        wi -= 5;
                        if (GameUtils.sponge) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.spongeProgress += 10;
                            if (GameUtils.spongeProgress >= 100) {
                                GameUtils.spongeProgress = 0;
                                GameUtils.spongeCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.spongeProgress += 10;
                            if (GameUtils.spongeProgress >= 100) {
                                GameUtils.spongeProgress = 0;
                                GameUtils.spongeCount++;
                                GameUtils.sponge = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Bucket":
                        ti -= 7;
                        wi -= 7;
                        if (GameUtils.bucket) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.bucketProgress += 10;
                            if (GameUtils.bucketProgress >= 100) {
                                GameUtils.bucketProgress = 0;
                                GameUtils.bucketCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.bucketProgress += 10;
                            if (GameUtils.bucketProgress >= 100) {
                                GameUtils.bucketProgress = 0;
                                GameUtils.bucketCount++;
                                GameUtils.bucket = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Printer":
                        ti -= 19;
                        wi -= 19;
                        if (GameUtils.printer) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.printerProgress += 10;
                            if (GameUtils.printerProgress >= 100) {
                                GameUtils.printerProgress = 0;
                                GameUtils.printerCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.printerProgress += 10;
                            if (GameUtils.printerProgress >= 100) {
                                GameUtils.printerProgress = 0;
                                GameUtils.printerCount++;
                                GameUtils.printer = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Internet":
                        ti -= 9;
                        wi -= 9;
                        if (GameUtils.internet) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.internetProgress += 10;
                            if (GameUtils.internetProgress >= 100) {
                                GameUtils.internetProgress = 0;
                                GameUtils.internetCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.internetProgress += 10;
                            if (GameUtils.internetProgress >= 100) {
                                GameUtils.internetProgress = 0;
                                GameUtils.internetCount++;
                                GameUtils.internet = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    case "Scale":
                        ti -= 11;
                        wi -= 11;
                        if (GameUtils.scale) {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.scaleProgress += 10;
                            if (GameUtils.scaleProgress >= 100) {
                                GameUtils.scaleProgress = 0;
                                GameUtils.scaleCount++;
                            }
                        } else {
                            cs = PartialCostCalculator.calculate(cle, 10L, cs);
                            GameUtils.scaleProgress += 10;
                            if (GameUtils.scaleProgress >= 100) {
                                GameUtils.scaleProgress = 0;
                                GameUtils.scaleCount++;
                                GameUtils.scale = true;
                                toolsActivity.user.lastTool = itemName;
                            }
                        }
                        break;
                    // Unknown names change no tool field on the partial path.
                    default:
                        if (toolsActivity.interstitialAd != null) {
                            toolsActivity.interstitialAd.show(toolsActivity);
                        } else {
                            Log.e(toolsActivity.tag, "Interstitial Ad wasn't ready yet.");
                        }
                        break;
                }
                // Partial payments also reach saveHouseholdItems, carrying the raised progress.
                GameUtils.saveHouseholdItems(toolsActivity.getApplicationContext());
                String displayHun = StatFormatter.format(toolsActivity.adapter, wi, "/", 300);
                String displayHP = FractionFormatter.format(ti, "/", 300);
                toolsActivity.hungerText.setText(displayHun);
                toolsActivity.healthText.setText(displayHP);
                CashFormatter.display(cs, toolsActivity.cashText);
                toolsActivity.healthBar.setProgress(ti);
                toolsActivity.hungerBar.setProgress(wi);
                toolsActivity.user.health = ti;
                toolsActivity.user.hunger = wi;
                toolsActivity.user.days = d;
                toolsActivity.user.cash = cs;
            } else if (bank >= Long.parseLong(costClean)) {
                GameUtils.showToast(toolsActivity, Toast.LENGTH_LONG, 2, toolsActivity.getString(R.string.toast_bank));
            } else {
                GameUtils.showToast(toolsActivity, Toast.LENGTH_LONG, 1, toolsActivity.getString(R.string.toast_cash));
            }
        }
        // Reads user after every path, so a FREE use that drops health or hunger to zero or below
        // also ends the game.
        if (toolsActivity.user.health <= 0) {
            toolsActivity.user = null;
            toolsActivity.user = new Player(toolsActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(toolsActivity.getApplicationContext(), toolsActivity.getString(R.string.death_health));
            toolsActivity.finish();
        } else if (toolsActivity.user.hunger <= 0) {
            toolsActivity.user = null;
            toolsActivity.user = new Player(toolsActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(toolsActivity.getApplicationContext(), toolsActivity.getString(R.string.death_hunger));
            toolsActivity.finish();
        }
    }

    /**
     * Weapons use the full-or-tenth scheme without a FREE row, so every row must parse as a
     * number. Completions update GameUtils weapon fields and user.lastWeapon, and the results go
     * through saveWeapons.
     */
    private void handleWeaponsClick(AdapterView parent, View view, int position, long id) {
        WeaponsActivity weaponsActivity = (WeaponsActivity) activity;
        String descr = weaponsActivity.weaponDescriptions.get(position);
        String itemName = weaponsActivity.weaponNames.get(position);
        // All $ signs and spaces are removed; any other character left makes Long.parseLong throw.
        String costClean = descr.replace("$", "").replace(" ", "");
        long cash = weaponsActivity.user.cash;
        long bank = weaponsActivity.user.bank;
        // Example: price 5000 with cash 600 fails the full test and passes the partial one, since
        // 600 >= 500.
        int lacksFull = (cash >= Long.parseLong(costClean)) ? 0 : 1;
        int lacksPart = (cash >= (Long.parseLong(costClean) / 10)) ? 0 : 1;
        if (lacksFull == 0) {
            String cle = descr.replace("$", "").replace(" ", "");
            long cs = weaponsActivity.user.cash;
            int d = weaponsActivity.user.days + 1;
            int ti = weaponsActivity.user.health;
            int wi = weaponsActivity.user.hunger;
            // Full payment costs 5 to 80 health and hunger per weapon, plus the whole price.
            switch (itemName) {
                case "Knife":
                    ti -= 5;
                    wi -= 5;
                    if (GameUtils.knife) {
                        cs -= Long.parseLong(cle);
                        // A full purchase sets progress to 0 and raises the count by 1. The
                        // first purchase also sets the flag and lastWeapon.
                        GameUtils.knifeProgress = 0;
                        GameUtils.knifeCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.knifeProgress = 0;
                        GameUtils.knifeCount += 1;
                        GameUtils.knife = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Sword":
                    ti -= 20;
                    wi -= 20;
                    if (GameUtils.sword) {
                        cs -= Long.parseLong(cle);
                        GameUtils.swordProgress = 0;
                        GameUtils.swordCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.swordProgress = 0;
                        GameUtils.swordCount += 1;
                        GameUtils.sword = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Club":
                    ti -= 15;
                    wi -= 15;
                    if (GameUtils.club) {
                        cs -= Long.parseLong(cle);
                        GameUtils.clubProgress = 0;
                        GameUtils.clubCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.clubProgress = 0;
                        GameUtils.clubCount += 1;
                        GameUtils.club = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Stun gun":
                    ti -= 10;
                    wi -= 10;
                    if (GameUtils.stunGun) {
                        cs -= Long.parseLong(cle);
                        GameUtils.stunGunProgress = 0;
                        GameUtils.stunGunCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.stunGunProgress = 0;
                        GameUtils.stunGunCount += 1;
                        GameUtils.stunGun = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Pistol":
                    ti -= 25;
                    wi -= 25;
                    if (GameUtils.pistol) {
                        cs -= Long.parseLong(cle);
                        GameUtils.pistolProgress = 0;
                        GameUtils.pistolCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.pistolProgress = 0;
                        GameUtils.pistolCount += 1;
                        GameUtils.pistol = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Shotgun":
                    ti -= 30;
                    wi -= 30;
                    if (GameUtils.shotgun) {
                        cs -= Long.parseLong(cle);
                        GameUtils.shotgunProgress = 0;
                        GameUtils.shotgunCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.shotgunProgress = 0;
                        GameUtils.shotgunCount += 1;
                        GameUtils.shotgun = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Grenades":
                    ti -= 35;
                    wi -= 35;
                    if (GameUtils.grenades) {
                        cs -= Long.parseLong(cle);
                        GameUtils.grenadesProgress = 0;
                        GameUtils.grenadesCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.grenadesProgress = 0;
                        GameUtils.grenadesCount += 1;
                        GameUtils.grenades = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Dragunov rifle":
                    ti -= 50;
                    wi -= 50;
                    if (GameUtils.dragunov) {
                        cs -= Long.parseLong(cle);
                        GameUtils.dragunovProgress = 0;
                        GameUtils.dragunovCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.dragunovProgress = 0;
                        GameUtils.dragunovCount += 1;
                        GameUtils.dragunov = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "AR-15":
                    ti -= 45;
                    wi -= 45;
                    if (GameUtils.ar15) {
                        cs -= Long.parseLong(cle);
                        GameUtils.ar15Progress = 0;
                        GameUtils.ar15Count += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.ar15Progress = 0;
                        GameUtils.ar15Count += 1;
                        GameUtils.ar15 = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "50 Caliber rifle":
                    ti -= 60;
                    wi -= 60;
                    if (GameUtils.cal50) {
                        cs -= Long.parseLong(cle);
                        GameUtils.cal50Progress = 0;
                        GameUtils.cal50Count += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.cal50Progress = 0;
                        GameUtils.cal50Count += 1;
                        GameUtils.cal50 = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "AK-12":
                    ti -= 40;
                    wi -= 40;
                    if (GameUtils.ak12) {
                        cs -= Long.parseLong(cle);
                        GameUtils.ak12Progress = 0;
                        GameUtils.ak12Count += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.ak12Progress = 0;
                        GameUtils.ak12Count += 1;
                        GameUtils.ak12 = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Nike missile":
                    ti -= 70;
                    wi -= 70;
                    if (GameUtils.nikeMissile) {
                        cs -= Long.parseLong(cle);
                        GameUtils.nikeMissileProgress = 0;
                        GameUtils.nikeMissileCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.nikeMissileProgress = 0;
                        GameUtils.nikeMissileCount += 1;
                        GameUtils.nikeMissile = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                case "Trident missile":
                    ti -= 80;
                    wi -= 80;
                    if (GameUtils.tridentMissile) {
                        cs -= Long.parseLong(cle);
                        GameUtils.tridentMissileProgress = 0;
                        GameUtils.tridentMissileCount += 1;
                    } else {
                        cs -= Long.parseLong(cle);
                        GameUtils.tridentMissileProgress = 0;
                        GameUtils.tridentMissileCount += 1;
                        GameUtils.tridentMissile = true;
                        weaponsActivity.user.lastWeapon = itemName;
                    }
                    break;
                // An unknown weapon name pays nothing on the full path but the day still advances.
                default:
                    if (weaponsActivity.interstitialAd != null) {
                        weaponsActivity.interstitialAd.show(weaponsActivity);
                    } else {
                        Log.e(weaponsActivity.tag, "Interstitial Ad wasn't ready yet.");
                    }
                    break;
            }
            // Save and update
            GameUtils.saveWeapons(weaponsActivity.getApplicationContext());
            // Same formatter calls as the other handlers, aimed at this screen's hungerView,
            // healthView and cashView.
            String displayHun = StatFormatter.format(weaponsActivity.adapter, wi, "/", 300);
            String displayHP = FractionFormatter.format(ti, "/", 300);
            weaponsActivity.hungerView.setText(displayHun);
            weaponsActivity.healthView.setText(displayHP);
            CashFormatter.display(cs, weaponsActivity.cashView);
            weaponsActivity.healthBar.setProgress(ti);
            weaponsActivity.hungerBar.setProgress(wi);
            weaponsActivity.user.health = ti;
            weaponsActivity.user.hunger = wi;
            weaponsActivity.user.days = d;
            weaponsActivity.user.cash = cs;
        } else if (lacksPart == 0) {
            String cle = descr.replace("$", "").replace(" ", "");
            long cs = weaponsActivity.user.cash;
            int d = weaponsActivity.user.days + 1;
            int ti = weaponsActivity.user.health;
            int wi = weaponsActivity.user.hunger;
            switch (itemName) {
                case "Knife":
                    ti -= 3;
                    wi -= 3;
                    if (GameUtils.knife) {
                        // PartialCostCalculator gives the new cash; progress adds 10, and reaching
                        // 100 resets it and adds one to knifeCount.
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.knifeProgress += 10;
                        if (GameUtils.knifeProgress >= 100) {
                            GameUtils.knifeProgress = 0;
                            GameUtils.knifeCount += 1;
                        }
                    } else {
                        // Not yet held: knife and lastWeapon are set only by the payment that
                        // completes progress, for example 90 rising to 100.
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.knifeProgress += 10;
                        if (GameUtils.knifeProgress >= 100) {
                            GameUtils.knifeProgress = 0;
                            GameUtils.knifeCount += 1;
                            GameUtils.knife = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Sword":
                    ti -= 9;
                    wi -= 9;
                    if (GameUtils.sword) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.swordProgress += 10;
                        if (GameUtils.swordProgress >= 100) {
                            GameUtils.swordProgress = 0;
                            GameUtils.swordCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.swordProgress += 10;
                        if (GameUtils.swordProgress >= 100) {
                            GameUtils.swordProgress = 0;
                            GameUtils.swordCount += 1;
                            GameUtils.sword = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Club":
                    ti -= 7;
                    wi -= 7;
                    if (GameUtils.club) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.clubProgress += 10;
                        if (GameUtils.clubProgress >= 100) {
                            GameUtils.clubProgress = 0;
                            GameUtils.clubCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.clubProgress += 10;
                        if (GameUtils.clubProgress >= 100) {
                            GameUtils.clubProgress = 0;
                            GameUtils.clubCount += 1;
                            GameUtils.club = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Stun gun":
                    ti -= 5;
                    wi -= 5;
                    if (GameUtils.stunGun) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.stunGunProgress += 10;
                        if (GameUtils.stunGunProgress >= 100) {
                            GameUtils.stunGunProgress = 0;
                            GameUtils.stunGunCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.stunGunProgress += 10;
                        if (GameUtils.stunGunProgress >= 100) {
                            GameUtils.stunGunProgress = 0;
                            GameUtils.stunGunCount += 1;
                            GameUtils.stunGun = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Pistol":
                    ti -= 11;
                    wi -= 11;
                    if (GameUtils.pistol) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.pistolProgress += 10;
                        if (GameUtils.pistolProgress >= 100) {
                            GameUtils.pistolProgress = 0;
                            GameUtils.pistolCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.pistolProgress += 10;
                        if (GameUtils.pistolProgress >= 100) {
                            GameUtils.pistolProgress = 0;
                            GameUtils.pistolCount += 1;
                            GameUtils.pistol = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Shotgun":
                    ti -= 13;
                    wi -= 13;
                    if (GameUtils.shotgun) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.shotgunProgress += 10;
                        if (GameUtils.shotgunProgress >= 100) {
                            GameUtils.shotgunProgress = 0;
                            GameUtils.shotgunCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.shotgunProgress += 10;
                        if (GameUtils.shotgunProgress >= 100) {
                            GameUtils.shotgunProgress = 0;
                            GameUtils.shotgunCount += 1;
                            GameUtils.shotgun = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Grenades":
                    ti -= 15;
                    wi -= 15;
                    if (GameUtils.grenades) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.grenadesProgress += 10;
                        if (GameUtils.grenadesProgress >= 100) {
                            GameUtils.grenadesProgress = 0;
                            GameUtils.grenadesCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.grenadesProgress += 10;
                        if (GameUtils.grenadesProgress >= 100) {
                            GameUtils.grenadesProgress = 0;
                            GameUtils.grenadesCount += 1;
                            GameUtils.grenades = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Dragunov rifle":
                    ti -= 21;
                    wi -= 21;
                    if (GameUtils.dragunov) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.dragunovProgress += 10;
                        if (GameUtils.dragunovProgress >= 100) {
                            GameUtils.dragunovProgress = 0;
                            GameUtils.dragunovCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.dragunovProgress += 10;
                        if (GameUtils.dragunovProgress >= 100) {
                            GameUtils.dragunovProgress = 0;
                            GameUtils.dragunovCount += 1;
                            GameUtils.dragunov = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "AR-15":
                    ti -= 19;
                    wi -= 19;
                    if (GameUtils.ar15) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.ar15Progress += 10;
                        if (GameUtils.ar15Progress >= 100) {
                            GameUtils.ar15Progress = 0;
                            GameUtils.ar15Count += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.ar15Progress += 10;
                        if (GameUtils.ar15Progress >= 100) {
                            GameUtils.ar15Progress = 0;
                            GameUtils.ar15Count += 1;
                            GameUtils.ar15 = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "50 Caliber rifle":
                    ti -= 23;
                    wi -= 23;
                    if (GameUtils.cal50) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.cal50Progress += 10;
                        if (GameUtils.cal50Progress >= 100) {
                            GameUtils.cal50Progress = 0;
                            GameUtils.cal50Count += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.cal50Progress += 10;
                        if (GameUtils.cal50Progress >= 100) {
                            GameUtils.cal50Progress = 0;
                            GameUtils.cal50Count += 1;
                            GameUtils.cal50 = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "AK-12":
                    ti -= 17;
                    wi -= 17;
                    if (GameUtils.ak12) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.ak12Progress += 10;
                        if (GameUtils.ak12Progress >= 100) {
                            GameUtils.ak12Progress = 0;
                            GameUtils.ak12Count += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.ak12Progress += 10;
                        if (GameUtils.ak12Progress >= 100) {
                            GameUtils.ak12Progress = 0;
                            GameUtils.ak12Count += 1;
                            GameUtils.ak12 = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Nike missile":
                    ti -= 25;
                    wi -= 25;
                    if (GameUtils.nikeMissile) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.nikeMissileProgress += 10;
                        if (GameUtils.nikeMissileProgress >= 100) {
                            GameUtils.nikeMissileProgress = 0;
                            GameUtils.nikeMissileCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.nikeMissileProgress += 10;
                        if (GameUtils.nikeMissileProgress >= 100) {
                            GameUtils.nikeMissileProgress = 0;
                            GameUtils.nikeMissileCount += 1;
                            GameUtils.nikeMissile = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                case "Trident missile":
                    ti -= 27;
                    wi -= 27;
                    if (GameUtils.tridentMissile) {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.tridentMissileProgress += 10;
                        if (GameUtils.tridentMissileProgress >= 100) {
                            GameUtils.tridentMissileProgress = 0;
                            GameUtils.tridentMissileCount += 1;
                        }
                    } else {
                        cs = PartialCostCalculator.calculate(cle, 10L, cs);
                        GameUtils.tridentMissileProgress += 10;
                        if (GameUtils.tridentMissileProgress >= 100) {
                            GameUtils.tridentMissileProgress = 0;
                            GameUtils.tridentMissileCount += 1;
                            GameUtils.tridentMissile = true;
                            weaponsActivity.user.lastWeapon = itemName;
                        }
                    }
                    break;
                // Unknown names change no weapon field on the partial path.
                default:
                    if (weaponsActivity.interstitialAd != null) {
                        weaponsActivity.interstitialAd.show(weaponsActivity);
                    } else {
                        Log.e(weaponsActivity.tag, "Interstitial Ad wasn't ready yet.");
                    }
                    break;
            }
            // Save and update
            GameUtils.saveWeapons(weaponsActivity.getApplicationContext());
            // Partial payments are saved and displayed the same way as full ones.
            String displayHun = StatFormatter.format(weaponsActivity.adapter, wi, "/", 300);
            String displayHP = FractionFormatter.format(ti, "/", 300);
            weaponsActivity.hungerView.setText(displayHun);
            weaponsActivity.healthView.setText(displayHP);
            CashFormatter.display(cs, weaponsActivity.cashView);
            weaponsActivity.healthBar.setProgress(ti);
            weaponsActivity.hungerBar.setProgress(wi);
            weaponsActivity.user.health = ti;
            weaponsActivity.user.hunger = wi;
            weaponsActivity.user.days = d;
            weaponsActivity.user.cash = cs;
        } else if (bank >= Long.parseLong(costClean)) {
            GameUtils.showToast(weaponsActivity, Toast.LENGTH_LONG, 2, weaponsActivity.getString(R.string.toast_bank));
        } else {
            GameUtils.showToast(weaponsActivity, Toast.LENGTH_LONG, 1, weaponsActivity.getString(R.string.toast_cash));
        }
        // The death test reads user after all paths; health is checked before hunger, and the
        // Player is replaced before the screen finishes.
        if (weaponsActivity.user.health <= 0) {
            weaponsActivity.user = null;
            weaponsActivity.user = new Player(weaponsActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(weaponsActivity.getApplicationContext(), weaponsActivity.getString(R.string.death_health));
            weaponsActivity.finish();
        } else if (weaponsActivity.user.hunger <= 0) {
            weaponsActivity.user = null;
            weaponsActivity.user = new Player(weaponsActivity.getString(R.string.text_name));
            GameUtils.showDeathScreen(weaponsActivity.getApplicationContext(), weaponsActivity.getString(R.string.death_hunger));
            weaponsActivity.finish();
        }
    }
}
