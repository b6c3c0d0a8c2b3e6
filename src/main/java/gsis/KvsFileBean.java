package gsis;

import java.util.List;
import java.util.Vector;

/**
 * This is the class that the KVS file is loaded to. The lines with the consumers
 * and the suppliers are stored into Vectors. The totals line is stored into a list.
 * The class also keeps data concerning the presense of totals lines
 * for the consumers and the suppliers.
 * 
 * @see java.util.Vector
 * 
 */
public class KvsFileBean
{
  /**
   * Raw Vectors, so the element type is set only by the code that fills them.
   */
  public Vector kvsListPel;
  public Vector kvsListProm;
  //For the local sums case
  public List kvsListTotals;
  //Denotes if there is a line with suppliers totals
  public boolean hasLine3;
  //Denotes if there is a line with consumers totals
  public boolean hasLine5;
  
  /**
   * Leaves all lists null and both flags false until the setters are called.
   */
  KvsFileBean()
  {}

  /**
   * Keeps the given references as they are, so later changes to these lists by the caller show
   * through the bean.
   */
  KvsFileBean(Vector kvsListPel, Vector kvsListProm, List kvsListTotals, 
    boolean hasLine3, boolean hasLine5)
  {
    this.kvsListPel = kvsListPel;
    this.kvsListProm = kvsListProm;
    this.kvsListTotals = kvsListTotals;
    this.hasLine3 = hasLine3;
    this.hasLine5 = hasLine5;
  }

  public Vector getKvsListPel()
  {
    return kvsListPel;
  }

  public void setKvsListPel(Vector kvsListPel)
  {
    this.kvsListPel = kvsListPel;
  }
  
  public Vector getKvsListProm()
  {
    return kvsListProm;
  }

  public void setKvsListProm(Vector kvsListProm)
  {
    this.kvsListProm = kvsListProm;
  }

  public List getKvsListTotals()
  {
    return kvsListTotals;
  }

  public void setKvsListTotals(List kvsListTotals)
  {
    this.kvsListTotals = kvsListTotals;
  }

  public boolean gethasLine3()
  {
    return hasLine3;
  }

  public void sethasLine3(boolean hasLine3)
  {
    this.hasLine3 = hasLine3;
  }

  public boolean gethasLine5()
  {
    return hasLine5;
  }

  public void sethasLine5(boolean hasLine5)
  {
    this.hasLine5 = hasLine5;
  }
}
