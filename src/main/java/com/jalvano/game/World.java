/*
 * Keeps the list of animals and the index of the one in use, and drives timed effects by adding
 * frame time to accumulators and running one step per whole period. In the awake path every 270 s
 * all animals become dirty, awake and hungry, and the current animal's animation advances every
 * 0.5 s while mezik is above zero. update, updateSleeping and updateShower share tickMezik,
 * tickTime2 and mezik, so leftover time carries over when a caller switches between them. Every
 * per-animal call uses zivali.get(animalType), so animalType must index the current list.
 */
package com.jalvano.game;

import java.util.ArrayList;
import java.util.List;

public class World
{
        final static float  TICK_INITIAL       = 270.0f; //zzzzz ko spi
        static final float  TICK_MEZIK = 0.5f;
        static final float TICK_ZENICA = 0.012f;
        /**
         * updateMezik walks these in order with index, wrapping after the fourth, so one full
         * cycle lasts 12 s and refills mezik four times.
         */
        static final float[] TICK_INITIAL2 = {3.0f, 3.0f, 5.0f, 1.0f};
        int animalType;
        float tickTime                          = 0;
        float tickMezik = 0;
        float tickTime2 = 0;
        /**
         * Number of animation steps still to run; it is set to 2 and each 0.5 s tick spends one on
         * povecajAnimacijo, so a refill plays two steps over about 1 s.
         */
        int mezik;
        int tockeHrana;
        float sleepingTickTime = 0;
        int index = 0;
       
        float tickZenica = 0;
        boolean sleeping = false;
        public Food food = new Food();
        List<Animal>zivali = new ArrayList<Animal>();
       
       
        public void update(float deltaTime)
        {
                tickTime += deltaTime;
                tickMezik += deltaTime;
               
                // A while loop lets one long frame catch up: 600 s accumulated runs the 270 s step
                // twice and keeps 60 s.
                while(tickTime > TICK_INITIAL){
                        tickTime -= TICK_INITIAL;
                        setAllDirty();
                        setAllAwake();
                        setAllHungry();
                }
               
                while(tickMezik > TICK_MEZIK){
                        tickMezik -= TICK_MEZIK;
                        if(mezik>0){
                                zivali.get(animalType).povecajAnimacijo();
                                mezik--;
                        }
                }
                updateMezik(deltaTime);
                // Eye steps only run while the current animal's getHungry returns 5; tickZenica is
                // not advanced otherwise.
                if(zivali.get(animalType).getHungry() == 5){ //ce je lacen
                        updateZenica(deltaTime);
                }
               
        }
       
        private void updateZenica(float deltaTime) {
                tickZenica += deltaTime;
                // With a 0.012 s period, a 0.03 s frame runs setPremikOci twice and leaves 0.006
                // s.
                while(tickZenica > TICK_ZENICA){
                        tickZenica -= TICK_ZENICA;
                        zivali.get(animalType).setPremikOci();
                }
               
        }
 
        /**
         * Unlike update, this path does not advance tickTime, so the 270 s step does not run here;
         * shower is called on each 0.5 s tick whether or not an animation step remains.
         */
        public void updateShower(float deltaTime)
        {
                tickMezik += deltaTime;
                while(tickMezik > TICK_MEZIK){
                        tickMezik -= TICK_MEZIK;
                        animalShower();
                        if(mezik>0){
                                zivali.get(animalType).povecajAnimacijo();
                                mezik--;
                        }
                }
                updateMezik(deltaTime);
               
               
        }
       
        /**
         * Sleeping counts its own sleepingTickTime, so time here does not advance the awake 270 s
         * step; mezik is refilled every fixed 2.5 s instead of following the cycle.
         */
        public void updateSleeping(float deltaTime)
        {
                sleepingTickTime += deltaTime;
                tickMezik += deltaTime;
                tickTime2 += deltaTime;
                while(tickTime2 > 2.5f){
                        tickTime2 -= 2.5f;
                        mezik = 2;
                }
                while(sleepingTickTime > TICK_INITIAL){
                        sleepingTickTime -= TICK_INITIAL;
                        setAllSleep();
                }
               
                while(tickMezik > TICK_MEZIK){
                        tickMezik -= TICK_MEZIK;
                        if(mezik>0){
                                zivali.get(animalType).povecajAnimacijo();
                                mezik--;
                        }
                }
        }
       
        private void updateMezik(float deltaTime)
        {
                tickTime2 += deltaTime;
               
                while(tickTime2 > TICK_INITIAL2[index]){
                        tickTime2 -= TICK_INITIAL2[index];
                        mezik = 2;
                        if(index == 3)
                                index = 0;
                        else
                                index++;
                }
        }
       
        public void resetMezik()
        {
                mezik = 0;
                zivali.get(animalType).animacija = 0;
        }
       
        public void changeFood(boolean next)
        {
                if(next)
                        food.next_food(animalType);
                else
                        food.previous_food(animalType);
        }
       
        public void changeFoodLocation(int x, int y)
        {
                food.setX(x);
                food.setY(y);
        }
       
        public void openMouth(int x, int y)
        {
                // The mouth opens only for y below 1010 and only while getLakota is below 100.
                if(y < 1010 && zivali.get(animalType).getLakota()<100)
                        zivali.get(animalType).setMouthOpen(true);
                else
                        zivali.get(animalType).setMouthOpen(false);
        }
       
        public void animalEat()
        {
                // The lakota value before eating is kept for the score rule: with 95 no point is
                // added even if getHungry then returns 0, with 90 or less it is.
                tockeHrana = zivali.get(animalType).lakota;
                zivali.get(animalType).eat();
                if(zivali.get(animalType).getHungry() == 0 && tockeHrana<=90)
                {
                        Settings.setScore(Settings.getScore()+1);
                }
        }
       
       
 
        public void setZivali(List<Animal> zivali)
        {
                // Only the reference is stored, and animalType is not checked against the new
                // size.
                this.zivali = zivali;
        }
        public List<Animal> getZivali()
        {
                return zivali;
        }
       
        public void setAnimal(int animalType)
        {
                this.animalType = animalType;
        }
       
        public Animal getAnimal()
        {
                return zivali.get(animalType);
        }
       
        private void setAllAwake()
        {
                for(int x = 0;x<zivali.size();x++){
                        zivali.get(x).awake();
                }
        }
       
        private void setAllSleep()
        {
                for(int x = 0;x<zivali.size();x++){
                        zivali.get(x).sleep();
                }
        }
       
        private void setAllDirty()
        {
                for(int x = 0;x<zivali.size();x++){
                        zivali.get(x).dirty();
                }
        }
       
        private void animalShower()
        {
                zivali.get(animalType).shower();
        }
       
        private void setAllHungry()
        {
                for(int x = 0;x<zivali.size();x++){
                        zivali.get(x).hungry();
                }
        }
 
        public boolean isSleeping() {
                return sleeping;
        }
 
        public void setSleeping(boolean sleeping) {
                this.sleeping = sleeping;
        }
       
       
}
