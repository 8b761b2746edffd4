/*
 * Holds one pet's state: a type index, hunger (lakota), energy (energija) and cleanliness
 * (cistoca) levels, an unlocked flag, a costume number with five costume flags, and animation
 * state. Care actions (eat, sleep, shower) raise a level, and decay calls (hungry, awake, dirty)
 * lower it. The mutators clamp these levels within 1..100, but the constructor stores whatever
 * values it is given. getHungry, getEnergy and getHappiness turn the levels into small display
 * indices. setPremikOci and povecajAnimacijo advance the eye and frame animation by one step per
 * call.
 */
package com.jalvano.game;

public class Animal {

    public static final int ZIRAFA = 0;
    public static final int ZEBRA = 1;
    public static final int OPICA = 2;
    public static final int SLON = 3;
    public static final int LEV = 4;
    public static final int PINGVIN = 5;
    public static final int TIGER = 6;
    public static final int MROZ = 7;
    public static final int KROKODIL = 8;

    public static final int ST_ZIVALI = 9;

    /**
     * getEnergy and getHappiness use these two values to split a 0..100 level into six bands.
     */
    public static final double level = 16.67;
    public static final int st_elementov = 6;

    public static final int VREDNOST_ZEBRA = 30;
    public static final int VREDNOST_OPICA = 60;
    public static final int VREDNOST_SLON = 200;
    public static final int VREDNOST_LEV = 200;
    public static final int VREDNOST_PINGVIN = 200;
    public static final int VREDNOST_TIGER = 300;
    public static final int VREDNOST_MROZ = 300;
    public static final int VREDNOST_KROKODIL = 300;

    public static final int VREDNOST_COSTUME = 150;
    public static final int VREDNOST_COSTUME1 = 200;
    public static final int VREDNOST_COSTUME2 = 500;

    int type;
    public int premikOci;

    int cistoca, lakota, energija;
    int costume;
    boolean costume1, costume2, costume3, costume4, costume5;
    int animacija;
    boolean mouthOpen;
    boolean odklenjena;

    public Animal(int type, int lakota, int energija, int cistoca, boolean odklenjen, int costume, boolean costume1, boolean costume2,
                  boolean costume3, boolean costume4, boolean costume5) {
        premikOci = 0;
        this.type = type;
        this.cistoca = cistoca;
        this.lakota = lakota;
        this.energija = energija;
        animacija = 0;
        mouthOpen = false;

        odklenjena = odklenjen;
        this.costume = costume;
        this.costume1 = costume1;
        this.costume2 = costume2;
        this.costume3 = costume3;
        this.costume4 = costume4;
        this.costume5 = costume5;
    }

    public void povecajAnimacijo() {
        // Flips the frame between 0 and 1 on each call.
        if(animacija == 1) {
            animacija = 0;
        } else {
            animacija = 1;
        }
    }

    public void eat() {
        // A full level of 100 is left alone; otherwise 17 is added, so 90 becomes 107 and is then
        // clamped to 100.
        if(lakota < 100)
            lakota += 17;
        if(lakota > 100)
            lakota = 100;
    }

    public void hungry() {
        lakota -= 4;
        if(lakota < 1)
            lakota = 1;
    }

    boolean naprej = true;
    /**
     * Moves the eye offset through 0..7 and back. At either end one call only flips direction, so
     * 7 and 0 each last an extra call.
     */
    public void setPremikOci() {
        if(naprej) {
            if (premikOci < 7)
                premikOci++;
            else
                naprej = false;
        } else {
            if (premikOci > 0)
                premikOci--;
            else
                naprej = true;
        }
    }

    public int getPremikOci() {
        return premikOci;
    }

    public void sleep() {
        energija += 9;
        if(energija > 100)
            energija = 100;
    }

    public void awake() {
        // Energy stops at 1 instead of reaching 0.
        if (energija > 1)
            energija--;
    }

    public void shower() {
        cistoca += 10;
        if(cistoca > 100)
            cistoca = 100;
    }

    public void dirty() {
        cistoca -= 2;
        if(cistoca < 1)
            cistoca = 1;
    }

    public int getHungry() {

        // 0 - sit    1 - less hungry    2 - hungry    3 - more hungry    4 - very hungry     5 - starving
        return lakota > 90 ? 0 : lakota > 70 ? 1 : lakota > 50 ? 2 : lakota > 30 ? 3 : lakota > 10 ? 4 : 5;
    }

    public int getEnergy() {
        // A higher level gives a lower index. For 100, 100/16.67 ≈ 5.999, whose ceil is 6, giving
        // 0. For 50, ≈ 2.999 gives 3. For 1, ≈ 0.06 gives 5, and 0 would give 6.
        return st_elementov - (int)Math.ceil(energija/level);
    }

    public int getHappiness() {
        // Uses the same banding as getEnergy, applied to cleanliness.
        return st_elementov - (int)Math.ceil(cistoca/level);
    }

    public boolean isMouthOpen() {
        return mouthOpen;
    }

    public void setMouthOpen(boolean b) {
        mouthOpen = b;
    }

    public boolean isOdklenjena() {
        return odklenjena;
    }

    public void setOdklenjena(boolean odklenjena) {
        // Unlocking resets cleanliness and hunger to their minimum of 1, while locking leaves all
        // levels untouched.
        if(odklenjena) {
            cistoca = 1;
            lakota = 1;
        }
        this.odklenjena = odklenjena;
    }

    public boolean isCostume1() {
        return costume1;
    }

    public void setCostume1(boolean costume1) {
        this.costume1 = costume1;
    }

    public boolean isCostume2() {
        return costume2;
    }

    public void setCostume2(boolean costume2) {
        this.costume2 = costume2;
    }

    public boolean isCostume3() {
        return costume3;
    }

    public void setCostume3(boolean costume3) {
        this.costume3 = costume3;
    }

    public boolean isCostume4() {
        return costume4;
    }

    public void setCostume4(boolean costume4) {
        this.costume4 = costume4;
    }

    public boolean isCostume5() {
        return costume5;
    }

    public void setCostume5(boolean costume5) {
        this.costume5 = costume5;
    }

    public int getCostume() {
        return costume;
    }

    public void setCostume(int costume) {
        this.costume = costume;
    }

    public int getCistoca() {
        return cistoca;
    }

    public int getEnergija() {
        return energija;
    }

    public int getLakota() {
        return lakota;
    }
}
