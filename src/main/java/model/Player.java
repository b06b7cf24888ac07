package model;

/**
 * The player's state, saved as JSON under "SP_USER" and to the cloud.
 */
public class Player {

    // the player starts with nothing, at eighteen years (6570 days), in full health and not hungry
    public static final int START_DAYS = 6570;
    /**
     * This is the upper bound for health and hunger. Screens show them against it, so 150 shows as
     * 150/300.
     */
    public static final int MAX_STAT = 300;

    public String name;
    /**
     * Empty defaults mean a new Player has no null text fields.
     */
    public String id = "";
    public String username = "";
    public String email = "";
    public String photo = "";
    public String created = "";
    public String country = "";
    public String lastCrimeSkill = "";
    public String lastEducation = "";
    public String lastDocument = "";
    public String lastLodging = "";
    public String lastTransport = "";
    public String lastTool = "";
    public String lastWeapon = "";
    /**
     * cash and bank are long, so amounts parsed with Long.parseLong fit without narrowing.
     */
    public long cash;
    public long bank;
    public int health = MAX_STAT;
    public int hunger = MAX_STAT;
    // the age in days, advanced by every action
    public int days = START_DAYS;
    public int jobCount;
    public long playTime;

    public Player() {
    }

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // a boat or plane ticket takes its price from cash and moves the player to that country
    public void buyFranceTicket(long price) {
        cash -= price;
        // This is the English name, not the localized string the ticket dialog compares against.
        country = "France";
    }

    public void buyBrazilTicket(long price) {
        cash -= price;
        country = "Brazil";
    }

    public void buyUSATicket(long price) {
        cash -= price;
        country = "United States";
    }

    public void buySpainTicket(long price) {
        cash -= price;
        country = "Spain";
    }

    public void buyUKTicket(long price) {
        cash -= price;
        country = "United Kingdom";
    }

    public void buyBarbadosTicket(long price) {
        cash -= price;
        country = "Barbados";
    }
}
