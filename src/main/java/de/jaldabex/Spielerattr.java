/*
 * Holds two per-player card counters that start at zero and can be raised by one, lowered by one
 * or reset to zero.
 */
package de.jaldabex;

public class Spielerattr
{
int klohkartenanzahl=0;
int daumenkartenanzahl=0;




public int getKlohkartenanzahl() {
	return klohkartenanzahl;
}

public void setKlohkartenanzahl(int klohkartenanzahl) {
	this.klohkartenanzahl = klohkartenanzahl;
}

public int getDaumenkartenanzahl() {
	return daumenkartenanzahl;
}

public void setDaumenkartenanzahl(int daumenkartenanzahl) {
	this.daumenkartenanzahl = daumenkartenanzahl;
}


public void incrementkk()
{
	klohkartenanzahl++;
}
public void incrementdk()
{
	daumenkartenanzahl++;
}

public void wiederherstellendk()
{
	daumenkartenanzahl=0;
	
}

public void wiederherstellenkk()
{
	klohkartenanzahl=0;
	
}
/**
 * No lower bound is checked, so a count of 0 becomes -1.
 */
public void wegklickenkk()
{
	klohkartenanzahl--;
	
}

public void wegklickendk()
{
	daumenkartenanzahl--;
	
}	
}
