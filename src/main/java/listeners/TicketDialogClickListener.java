package listeners;

import android.content.DialogInterface;

import com.ralladex.homeless2.R;
import com.ralladex.homeless2.activities.game.travel.PlaneActivity;

import pa.GameUtils;

/**
 * Answers the ticket dialog's buttons. It reads countryName and ticketPrice from the activity, so
 * showTicketDialog must have set both first.
 */
public final class TicketDialogClickListener implements DialogInterface.OnClickListener {

    public final PlaneActivity activity;
    public final int kind;

    public TicketDialogClickListener(PlaneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kind 0 is "Enter draw", any other kind "Buy ticket"
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Code 0 matches no country, so the dialog opens again with the last destination
                // and price.
                activity.showTicketDialog(0);
                return;

            default:
                // The destination chosen in showTicketDialog is bought at the price it showed, and
                // the player is saved later in onPause.
                String destination = activity.countryName;
                // The match is against localized string resources, while Player stores English
                // names. A name matching no branch buys nothing and charges nothing.
                if (destination.equals(activity.getString(R.string.country_barbados))) {
                    activity.player.buyBarbadosTicket(activity.ticketPrice);
                } else if (destination.equals(activity.getString(R.string.country_uk))) {
                    activity.player.buyUKTicket(activity.ticketPrice);
                } else if (destination.equals(activity.getString(R.string.country_spain))) {
                    activity.player.buySpainTicket(activity.ticketPrice);
                } else if (destination.equals(activity.getString(R.string.country_usa))) {
                    activity.player.buyUSATicket(activity.ticketPrice);
                } else if (destination.equals(activity.getString(R.string.country_brazil))) {
                    activity.player.buyBrazilTicket(activity.ticketPrice);
                } else if (destination.equals(activity.getString(R.string.country_france))) {
                    activity.player.buyFranceTicket(activity.ticketPrice);
                }
                // This runs for every non-zero kind, even when no branch matched. The label then
                // shows unchanged cash.
                activity.cashText.setText(GameUtils.formatCashPrefix(String.valueOf(activity.player.cash)));
        }
    }
}
