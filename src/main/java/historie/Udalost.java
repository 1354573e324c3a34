/*
 * Stores one historical event as a date split into year, month and day, plus country, text,
 * category and link strings. Only the category can change after construction. Events are ordered
 * chronologically by date.
 */
package historie;

public class Udalost implements Comparable<Udalost> {
    int rok;
    int mes;
    int den;
    String zeme;
    String kat;
    String text;
    String url;

    public Udalost(int rok, int mes, int den, String zeme, String text, String kat, String url) {
        this.rok = rok;
        this.mes = mes;
        this.den = den;
        this.zeme = zeme;
        this.text = text;
        this.kat = kat;
        this.url = url;
        

    }

    public Udalost() {
        // Gives a zero date and empty strings rather than nulls.
        this(0, 0, 0, "", "", "","");

    }

    public int getRok() {
        return rok;
    }
    

    public int getMes() {
        return mes;
    }

    public int getDen() {
        return den;
    }

    public String getZeme() {
        return zeme;
    }

    public String getText() {
        return text;
    }

    public String getKat() {
        return kat;
    }

    public String getURL() {
        return url;
    }
    
    public void setKat(String kat){
        this.kat = kat;
    }

    @Override
    public int compareTo(Udalost o) {
        // Packs the date into one number, so 1945, 5, 8 becomes 19450508. This orders events by
        // year, then month, then day, as long as month and day stay below 100.
        long pom = 10000*rok+100*mes+den;
        long pomos = 10000*o.rok+100*o.mes+o.den;
        if (pom>pomos) return 1;
        if (pom==pomos) return 0;
        if (pom<pomos) return -1;
        return 2;
    }

}
