/*
 * Base for optimization strategies: SetModels stores the two models a subclass reads, and this
 * Optimize returns null unless a subclass overrides it.
 */
package lorrino.framework.Fuzzy_AC.Optimizer;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;

public abstract class Strategy
{
	public OptimizationModel	MyOptModel		= new OptimizationModel();
	public FuzzyReqsModel		MyFuzzyReqModel;

	public void SetModels(OptimizationModel TheOptModel, FuzzyReqsModel TheReqsModel)
	{
		this.MyOptModel = TheOptModel;
		this.MyFuzzyReqModel = TheReqsModel;
	}

	public Configuration Optimize(Configuration GTree)
	{
		return null;
	}
}
