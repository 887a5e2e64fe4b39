/*
 * Holds one comparison rule made of an interest name, an operator string and a bound, and tests
 * numbers against it.
 */
package lorrino.framework.Fuzzy_AC.Optimizer;

public class Restriction
{
	public String	MyInterest;

	public String	MyOperator;

	public Float	MyValue;

	public Restriction()
	{
		this.MyInterest = "";
		this.MyOperator = "";
		this.MyValue = new Float(0.0F);
	}

	public Restriction(String InterestName, String Operator, float Value)
	{
		this.MyInterest = InterestName;
		this.MyOperator = Operator;
		this.MyValue = new Float(Value);
	}

	/**
	 * Compares Value to the bound with the stored operator; an operator other than <, <=, > or >=
	 * yields false. For example, with "<=" and bound 5, 5 passes and 5.5 fails.
	 */
	public boolean Satisfied(float Value)
	{
		if (this.MyOperator.equals("<"))
		{
			if (Value < this.MyValue)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		else if (this.MyOperator.equals("<="))
		{
			if (Value <= this.MyValue)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		else if (this.MyOperator.equals(">"))
		{
			if (Value > this.MyValue)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		else if (this.MyOperator.equals(">="))
		{
			if (Value >= this.MyValue)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		else return false;
	}

	/**
	 * True only for > and >=; <, <= and any other string give false.
	 */
	public boolean IsLEQ()
	{
		if (this.MyOperator.equals(">") || this.MyOperator.equals(">="))
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	public String GetInterest()
	{
		return this.MyInterest;
	}

	public String GetOperator()
	{
		return this.MyOperator;
	}

	public Float GetValue()
	{
		return this.MyValue;
	}

}
