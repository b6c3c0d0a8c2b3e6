package gsis;

import java.util.Vector;

/**
 * This class is used to store the vectors to be printed
 * horizontally.
 * 
 * Two different constructors are used, one for the
 * detailed printout and one for the local sums case.
 * 
 * It has 2 vectors (param and val) for the details part 
 * and 3 vectors (lparam, lval, repeat) for the totals part.
 * 
 * The data for output are the month (dataPel, dataProm).
 * 
 */

public class KvsVectorsBean
{
  public String dataPel;
  public String dataProm;
  //Arrays for storing the suppliers and consumers data
  public Vector param; 
  public Vector val;
  //Arrays for storing totals data
  public Vector lparam;
  public Vector lval;
  public Vector repeat;

  KvsVectorsBean()
  {}

  /**
   * This is the only constructor that sets lparam and lval. dataPel and dataProm stay null here.
   */
  KvsVectorsBean(Vector param, Vector val, Vector lparam, Vector lval, 
    Vector repeat)
  {
    this.lparam = lparam;
    this.lval = lval;
    this.param = param;
    this.repeat = repeat;
    this.val = val;
  }

  /**
   * Detail-only form: repeat, lparam and lval stay null, so code reading them must handle null.
   */
  public KvsVectorsBean(String dataPel, String dataProm,
    Vector param, Vector val)
  {
    this.dataPel = dataPel;
    this.dataProm = dataProm;
    this.param = param;
    this.val = val;
  }

  /**
   * Sets repeat but leaves lparam and lval null. All constructors and setters keep the given
   * Vector references rather than copies.
   */
  public KvsVectorsBean(String dataPel, String dataProm, Vector param, 
    Vector val, Vector repeat)
  {
    this.dataPel = dataPel;
    this.dataProm = dataProm;
    this.param = param;
    this.repeat = repeat;
    this.val = val;
  }

  public String getDataPel()
  {
    return dataPel;
  }

  public void setDataPel(String dataPel)
  {
    this.dataPel = dataPel;
  }

  public String getDataProm()
  {
    return dataProm;
  }

  public void setDataProm(String dataProm)
  {
    this.dataProm = dataProm;
  }

  public Vector getLparam()
  {
    return lparam;
  }

  public void setLparam(Vector lparam)
  {
    this.lparam = lparam;
  }

  public Vector getLval()
  {
    return lval;
  }

  public void setLval(Vector lval)
  {
    this.lval = lval;
  }

  public Vector getParam()
  {
    return param;
  }

  public void setParam(Vector param)
  {
    this.param = param;
  }

  public Vector getRepeat()
  {
    return repeat;
  }

  public void setRepeat(Vector repeat)
  {
    this.repeat = repeat;
  }

  public Vector getVal()
  {
    return val;
  }

  public void setVal(Vector val)
  {
    this.val = val;
  }
}
