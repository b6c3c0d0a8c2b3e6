/*
 * Mutable holder pairing a code with a name, exposed both as public fields and through getters and
 * setters; the constructors are package-private.
 */
package gsis;

public class EforiesBean {

  public String onomasia;
  public String kodikos;

  EforiesBean() {
  }

  EforiesBean(String kodikos,String onomasia)

  {
    this.kodikos=kodikos;
    this.onomasia=onomasia;
  }

  public String getKodikos() {
    return kodikos;
  }

  public void setKodikos(String kodikos) {
    this.kodikos=kodikos;
  }

  public String getOnomasia() {
    return onomasia;
  }

  public void setOnomasia(String onomasia) {
    this.onomasia=onomasia;
  }



}
